/*
 * String constants naming debug analytics events and their parameter keys. The events cover domain
 * lookups (my, pay and www, each with error and success variants) and version requests, with keys
 * for URL, response time and error message.
 */
package ru.alrevo.analytics

object DebugEvent {
    const val DOMAINS_DEBUG = "domains_debug"

    const val DOMAINS_MY_ERROR_DEBUG = "domains_my_error_debug"
    const val DOMAINS_PAY_ERROR_DEBUG = "domains_pay_error_debug"
    const val DOMAINS_WWW_ERROR_DEBUG = "domains_www_error_debug"

    const val DOMAINS_MY_SUCCESS_DEBUG = "domains_my_success_debug"
    const val DOMAINS_PAY_SUCCESS_DEBUG = "domains_pay_success_debug"
    const val DOMAINS_WWW_SUCCESS_DEBUG = "domains_www_success_debug"

    const val DOMAINS_NOT_FOUND_PARAM = "domains_not_found"
    const val URL_PARAM = "url"

    const val VERSION_DEBUG = "version_debug"
    const val VERSION_ERROR_DEBUG = "version_error_debug"
    const val VERSION_SUCCESS_DEBUG = "version_success_debug"
    const val VERSION_RESPONSE_TIME = "version_response_time"
    const val VERSION_ERROR_MESSAGE = "error_message"
}

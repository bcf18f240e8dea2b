/*
 * Supplies the locale and country code strings as plain Strings.
 */
package ru.alrevo.mobile.tradingplatform.core.locale

interface LocaleProvider {
    fun getLocaleForWebServices(): String
    fun getPhoneCountryCode(): String
    fun getOperatorCountryCode(): String
}

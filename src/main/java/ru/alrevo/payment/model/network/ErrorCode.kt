/*
 * Lists the error kinds that the payment network model can name.
 */
package ru.alrevo.payment.model.network

enum class ErrorCode {
    FIELDS_VALIDATE_ERROR,
    UNKNOWN_ERROR,
    INVESTMENT_ERROR,
    AUTH_CANCELLED,
    PRODUCT_ERROR,
    PRODUCT_NOT_FOUND,
    STOP_TIME_PASSED,
    PROHIBITED,
    PRODUCT_IS_NOT_TEST,
    ALREADY_HAVE_WAITING,
    INSUFFICIENT_FREE_FUNDS,
    DEFAULT_PUBLIC_ERROR,
    SHOW_QUESTIONNAIRE;

    /**
     * Enum constants are singletons, so a description set here is seen by every user of that
     * constant.
     */
    var description: String = ""
}

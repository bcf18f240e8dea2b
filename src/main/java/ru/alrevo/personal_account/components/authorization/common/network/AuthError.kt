/*
 * Lists the error codes of the authorization API, each paired with its raw string value. The
 * values mix lower-case and upper-case spellings. The handlers in this package do not compare
 * against these values: they upper-case the code and match string literals instead.
 */
package ru.alrevo.personal_account.components.authorization.common.network

enum class AuthError(val value: String) {
    /**
     * KEY holds the label "Error code" rather than a code, so any lookup that scans all entries by
     * value will also see it.
     */
    KEY("Error code"),
    ACCESS_DENIED("access_denied"),
    AUTH("auth"),
    ARCHIVED("archived"),
    BLOCKED("blocked"),
    CAPTCHA("captcha"),
    CAPTCHA_INVALID("CAPTCHA_INVALID"),
    CAPTCHA_VALIDATION_FAILED("CAPTCHA_VALIDATION_FAILED"),
    CLIENT_NOT_UNIQUE_ERROR("CLIENT_NOT_UNIQUE_ERROR"),
    CODE_EXPIRED("CODE_EXPIRED"),
    CODE_NOT_REQUIRED("code_not_required"),
    CODE_SEND_FAILED("CODE_SEND_FAILED"),
    CODE_WAS_NOT_SEND("CODE_WAS_NOT_SEND"),
    CONFIRMATION_CODE_CHECK_LIMIT_EXCEED("CONFIRMATION_CODE_CHECK_LIMIT_EXCEED"),
    DELETED("deleted"),
    EMAIL_AUTH_UNAVAILABLE("email_auth_unavailable"),
    INVALID_CONFIRMATION_CODE("INVALID_CONFIRMATION_CODE"),
    INVALID_SEND_TYPE("INVALID_SEND_TYPE"),
    MISSING_CLIENT_TOKEN("missing_client_token"),
    NEW_PASSWORD("new_password"),
    NEW_PASSWORD_INVALID("NEW_PASSWORD_INVALID"),
    NO_LOGIN("no_login"),
    PIN_CODE_BLOCKED("pin_code_blocked"),
    PIN_CODE_CONFIRM_MISMATCH("pin_code_confirm_mismatch"),
    PIN_CODE_FORMAT("pin_code_format"),
    PIN_CODE_INVALID("pin_code_invalid"),
    PIN_CODE_INVALIDATED("pin_code_invalidated"),
    PASSWORD_EQUALS_TO_CURRENT("PASSWORD_EQUALS_TO_CURRENT"),
    PASSWORD_CONFIRM_INVALID("PASSWORD_CONFIRM_INVALID"),
    SECOND_STEP("second_step"),
    SHOW_CAPTCHA("SHOW_CAPTCHA"),
    TIMER_ERROR("TIMER_ERROR"),
    RESET_PASSWORD_CLIENT_LOCKED_ERROR("RESET_PASSWORD_CLIENT_LOCKED_ERROR"),
    RESET_PASSWORD_ERROR("RESET_PASSWORD_ERROR"),
    /**
     * handleResponse routes the same name to the CLIENT_EXISTS_IN_RABBIT enter point.
     */
    CLIENT_EXISTS_IN_RABBIT("CLIENT_EXISTS_IN_RABBIT");

    /**
     * The nested enums keep their value field private, so code outside each enum can compare only
     * by constant, not by its string.
     */
    enum class Auth(private val value: String) {
        UNIQUE("unique"),
        CAPTCHA("captcha");
    }

    /**
     * Holds a single constant, REMAIN.
     */
    enum class Blocked(private val value: String) {
        REMAIN("remain");

    }
}

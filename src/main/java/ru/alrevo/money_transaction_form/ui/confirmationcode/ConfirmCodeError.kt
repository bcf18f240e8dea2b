/*
 * Turns error codes received as strings into enum entries, each holding its string key plus a
 * title and a description string resource for display. The lookup compares keys without regard to
 * case and falls back to DEFAULT, so callers always get an entry and never null. Every entry uses
 * the same title resource, and several entries share a description.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

import androidx.annotation.StringRes
import ru.alrevo.accountComponent.R

enum class ConfirmCodeError(
    val value: String,
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    /**
     * DEFAULT is the entry returned when no key matches, and it shows the generic error text.
     */
    DEFAULT(
        value = "DEFAULT",
        title = R.string.error_title,
        description = R.string.error_text
    ),
    TIMER_ERROR(
        value = "TIMER_ERROR",
        title = R.string.error_title,
        description = R.string.error_text
    ),
    CAPTCHA(
        value = "CAPTCHA",
        title = R.string.error_title,
        description = R.string.error_text
    ),
    WRONG_CAPTCHA(
        value = "WRONG_CAPTCHA",
        title = R.string.error_title,
        description = R.string.error_text
    ),
    CAPTCHA_ERROR(
        value = "CAPTCHA_ERROR",
        title = R.string.error_title,
        description = R.string.error_text
    ),
    WRONG_CODE(
        value = "WRONG_CODE",
        title = R.string.error_title,
        description = R.string.confirmation_code_incorect_code
    ),
    CODE_BLOCKED(
        value = "CODE_BLOCKED",
        title = R.string.error_title,
        description = R.string.confirmation_code_code_expired
    ),
    CODE_SEND_FAILED(
        value = "CODE_SEND_FAILED",
        title = R.string.error_title,
        description = R.string.confirmation_code_code_not_sent
    ),
    /**
     * CODE_SEND_FAILED, CODE_NOT_SENT and PARAMETER_NOT_FOUND all point to the same not-sent
     * description, so the user sees identical text for each of them.
     */
    CODE_NOT_SENT(
        value = "CODE_NOT_SENT",
        title = R.string.error_title,
        description = R.string.confirmation_code_code_not_sent
    ),
    NOT_ALLOWED_SEND_TYPE(
        value = "NOT_ALLOWED_SEND_TYPE",
        title = R.string.error_title,
        description = R.string.confirmation_code_too_many_requests
    ),
    PARAMETER_NOT_FOUND(
        value = "PARAMETER_NOT_FOUND",
        title = R.string.error_title,
        description = R.string.confirmation_code_code_not_sent
    );

    companion object {
        /**
         * Scans the entries in declaration order for a matching value, ignoring case. For example,
         * "wrong_code" gives WRONG_CODE, while "UNKNOWN" matches no entry and gives DEFAULT.
         */
        fun getConfirmCodeErrorByValue(value: String): ConfirmCodeError {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DEFAULT
        }
    }
}

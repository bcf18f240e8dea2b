/*
 * Lists the states the confirmation-code screen can take as a sealed hierarchy, so a when over it
 * can cover every case. States without data are singletons. States that carry a message, an error
 * entry, a remaining time or a captcha URL are data classes, and most of their fields are nullable
 * with a default of null.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

sealed class ConfirmationCodeState {
    object Loading : ConfirmationCodeState()
    object Content : ConfirmationCodeState()
    object ErrorCreateTransfer : ConfirmationCodeState()
    object NoConnectionError : ConfirmationCodeState()
    object IncorrectCodeError : ConfirmationCodeState()
    data class InfoPathError(val errorMessage: String? = null) : ConfirmationCodeState()
    data class Error(val errorMessage: String? = null) : ConfirmationCodeState()
    /**
     * GeneralError wraps a ConfirmCodeError, whose resources supply the title and description to
     * show.
     */
    data class GeneralError(val error: ConfirmCodeError) : ConfirmationCodeState()
    data class CaptchaUrlError(val errorMessage: String? = null) : ConfirmationCodeState()
    data class TimerError(val remainingTime: Int? = null) : ConfirmationCodeState()
    data class CodeWasSentSuccessful(val timerRemainingTime: Int? = null) : ConfirmationCodeState()
    data class ShowCaptcha(val captchaUrl: String) : ConfirmationCodeState()
}

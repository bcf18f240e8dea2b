/*
 * Immutable snapshot of the receive-code screen, whose defaults describe an idle state with resend
 * disabled and no dialog.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

data class ReceiveCodeUIState(
    val isLoading: Boolean = false,
    val isResendButtonEnabled: Boolean = false,
    val countDownText: String = "",
    val isOtpError: Boolean = false,
    val isAlreadyClientExistDialogVisible: Boolean = false,
    val alreadyClientExistDialogText: String = "",
)

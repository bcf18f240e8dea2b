/*
 * Supplies sample TwoFactorAuthUIState values to Compose previews, and each element of the
 * sequence gets its own preview.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TwoFactorAuthPreview : PreviewParameterProvider<TwoFactorAuthUIState> {
    /**
     * Four states in order: all defaults, loading, OTP error with resend enabled, and a countdown
     * with resend disabled whose timer text is passed already formatted, leading space included.
     */
    override val values = sequenceOf(
        TwoFactorAuthUIState(),
        TwoFactorAuthUIState(
            isResendButtonEnabled = true,
            isOtpError = false,
            isLoading = true,
        ),
        TwoFactorAuthUIState(
            isResendButtonEnabled = true,
            isOtpError = true,
            isLoading = false,
        ),
        TwoFactorAuthUIState(
            isResendButtonEnabled = false,
            isOtpError = false,
            isLoading = false,
            timerLeftSec = " 02:52"
        ),
    )
}

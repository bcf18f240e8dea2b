/*
 * Immutable screen state whose defaults are: resend enabled, no error, not loading, empty timer.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth

data class TwoFactorAuthUIState(
    val isResendButtonEnabled: Boolean = true,
    val isOtpError: Boolean = false,
    val isLoading: Boolean = false,
    val timerLeftSec: String = "",
)

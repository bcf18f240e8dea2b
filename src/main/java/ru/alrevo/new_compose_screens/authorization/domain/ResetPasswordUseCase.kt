/*
 * Defines the two-step password reset: first request a confirmation code, then submit the new
 * password together with that code. Each step returns a sealed result, so callers can handle every
 * outcome with an exhaustive when.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface ResetPasswordUseCase {
    sealed interface RequestCodeResult {
        object Success : RequestCodeResult
        object ShowCaptcha : RequestCodeResult
        /**
         * secondsLeft is null when the server response carries no remaining time.
         */
        data class ShowTimer(val secondsLeft: Int?) : RequestCodeResult
        data class Failed(val errorText: String) : RequestCodeResult
    }

    sealed interface ChangePasswordResult {
        object Success : ChangePasswordResult
        data class Failed(val errorText: String) : ChangePasswordResult
    }

    suspend fun requestConfirmationCode(
        clientId: String,
        newCaptcha: GeeTestChallenge? = null,
    ): RequestCodeResult

    suspend fun changePassword(
        clientId: String,
        newPassword: String,
        confirmationCode: String,
    ): ChangePasswordResult
}

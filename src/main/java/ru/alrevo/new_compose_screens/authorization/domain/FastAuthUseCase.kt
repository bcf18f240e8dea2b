/*
 * Defines the contract for fast login: updating the PIN, logging in with a PIN or touch code, and
 * checking and running biometric verification. Results come back as sealed interfaces, so a `when`
 * over them covers every outcome without an else branch.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import androidx.fragment.app.FragmentActivity
import ru.alrevo.personal_account.components.authorization.pin_finger.PinCodeType

interface FastAuthUseCase {

    val userName: String?

    suspend fun pinAndTouchCodeUpdate(pinCode: String): PinAndTouchCodeUpdateResult
    suspend fun pinOrTouchLogin(code: String, typePin: PinCodeType): PinCodeLoginResult

    fun checkIsBiometricAvailable(): Boolean
    suspend fun verifyByBiometric(activity: FragmentActivity): Boolean

    /**
     * Success and ShowResetPasswordScreen are singleton objects, so they match by identity; Failed
     * and ShowUserTemporaryBlockedMessage carry text to show the user.
     */
    sealed interface PinCodeLoginResult {

        object Success : PinCodeLoginResult

        object ShowResetPasswordScreen : PinCodeLoginResult

        data class Failed(
            val errorText: String
        ) : PinCodeLoginResult

        data class ShowUserTemporaryBlockedMessage(
            val message: String
        ) : PinCodeLoginResult
    }

    /**
     * This mirrors the login result without the temporary-block case.
     */
    sealed interface PinAndTouchCodeUpdateResult {

        object Success : PinAndTouchCodeUpdateResult
        object ShowResetPasswordScreen : PinAndTouchCodeUpdateResult
        data class Failed(
            val errorText: String
        ) : PinAndTouchCodeUpdateResult
    }
}

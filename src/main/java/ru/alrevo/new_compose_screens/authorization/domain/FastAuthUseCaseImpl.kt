/*
 * Handles fast login with a PIN or biometrics, and registers the codes used for it. A biometric
 * check suspends the caller until the system prompt reports success or an error. PIN or touch
 * logins go to the server on the IO dispatcher, and the response is mapped to a result type. On
 * success, the client data is stored, the account is marked as logged in and AUTHORIZED is
 * emitted. pinAndTouchCodeUpdate registers the user's PIN first, and only then a random touch
 * code, which is kept in prefs for later biometric logins.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import extensions.safeResume
import java.security.SecureRandom
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.preference.Key
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase.PinAndTouchCodeUpdateResult
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase.PinCodeLoginResult
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.authorization.pin_finger.PinCodeType

class FastAuthUseCaseImpl @Inject constructor(
    private val context: Context,
    private val authorizationPrefs: AuthorizationPrefs,
    private val authorizationService: AuthorizationService,
    private val appConfig: AppConfig,
    private val alrevoSdk: AlrevoSdk
) : FastAuthUseCase {

    override val userName: String get() = authorizationPrefs.userName

    /**
     * Weak biometrics are enough here. Any status other than BIOMETRIC_SUCCESS returns false, such
     * as no hardware or nothing enrolled.
     */
    override fun checkIsBiometricAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Suspends until a callback resumes it: true on success, false on any error, including the
     * negative button. A rejected finger does not resume, because onAuthenticationFailed is not
     * overridden, so the prompt stays open for another try. Each call makes its own single-thread
     * executor, and the callbacks run on it.
     */
    override suspend fun verifyByBiometric(activity: FragmentActivity): Boolean = suspendCoroutine { coroutine ->
        val executor = Executors.newSingleThreadExecutor()
        val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                coroutine.safeResume(false)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                coroutine.safeResume(true)
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(" ")
            .setNegativeButtonText("USE PASSCODE INSTEAD")
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * The server gets the type as ordinal + 1, so the first PinCodeType constant is sent as 1.
     * appInstallationId must be non-null, or the call throws before any request is sent.
     */
    override suspend fun pinOrTouchLogin(code: String, typePin: PinCodeType): PinCodeLoginResult =
        withContext(Dispatchers.IO) {
            val response = authorizationService.pinCodeLogin(
                authorizationPrefs.clientToken,
                code,
                (typePin.ordinal + 1),
                appConfig.appInstallationId!!,
                appConfig.localeApp,
                appConfig.localeApp
            )
            with(response) {
                return@with if (success) {
                    // Prefers clientNameOriginal when it is non-empty and falls back to
                    // clientName. With no client data, the stored name becomes "".
                    authorizationPrefs.userName = clientData?.let {
                        if (it.clientNameOriginal.isNotEmpty()) it.clientNameOriginal
                        else it.clientName
                    } ?: ""
                    clientData?.let { alrevoSdk.prefRepository.save(Key.ACCOUNT, it) }
                    // The logged-in flag is set before AUTHORIZED is emitted, so subscribers
                    // reacting to the event already see it as true.
                    alrevoSdk.accountManager.isLoggedIn = true
                    alrevoSdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
                    PinCodeLoginResult.Success
                } else if (this.error == AuthError.NEW_PASSWORD.value) {
                    PinCodeLoginResult.ShowResetPasswordScreen
                } else if (this.error == AuthError.BLOCKED.value) {
                    // Fills the {{time}} placeholder with remain. For example, remain 15 turns
                    // "wait {{time}} min" into "wait 15 min".
                    val message = this.text.replace("{{time}}", this.remain.toString())
                    PinCodeLoginResult.ShowUserTemporaryBlockedMessage(message)
                } else {
                    PinCodeLoginResult.Failed(this.text)
                }
            }
        }

    /**
     * Unlike pinOrTouchLogin, this does not switch to Dispatchers.IO, so it runs in the caller's
     * context. The PIN is passed as both code arguments.
     */
    override suspend fun pinAndTouchCodeUpdate(pinCode: String): PinAndTouchCodeUpdateResult {
        val pinCodeUpdatResponse = authorizationService.pinCodeUpdate(
            pinCode,
            pinCode,
            PinCodeType.CODE.ordinal + 1,
            appConfig.localeApp,
            appConfig.localeApp
        )
        val result = pinCodeUpdatResponse.toPinAndTouchCodeUpdateResult()
        if (result != PinAndTouchCodeUpdateResult.Success) {
            return result
        }
        // Random code registered as the touch (biometric) login secret
        val touchCode: String = SecureRandom().asKotlinRandom().nextInt(10000, 99999).toString()
        val touchCodeUpdatResponse = authorizationService.pinCodeUpdate(
            touchCode,
            touchCode,
            PinCodeType.TOUCH.ordinal + 1,
            appConfig.localeApp,
            appConfig.localeApp
        )
        // If touch registration fails, the PIN stays updated on the server, but no prefs are
        // changed and no login state is emitted.
        if (touchCodeUpdatResponse.toPinAndTouchCodeUpdateResult() != PinAndTouchCodeUpdateResult.Success)
            return touchCodeUpdatResponse.toPinAndTouchCodeUpdateResult()

        // Prefs are written only after both registrations succeed. The stored fingerprintCode is
        // the touch secret for later TOUCH logins.
        authorizationPrefs.isLoginViaPinActivated = true
        authorizationPrefs.fingerprintCode = touchCode
        alrevoSdk.accountManager.isLoggedIn = true
        alrevoSdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
        return PinAndTouchCodeUpdateResult.Success
    }

    /**
     * Unlike login, there is no BLOCKED branch here, so a blocked error falls into Failed with the
     * server text.
     */
    private fun AuthResponse.toPinAndTouchCodeUpdateResult(): PinAndTouchCodeUpdateResult {
        return if (this.success) {
            PinAndTouchCodeUpdateResult.Success
        } else if (this.error == AuthError.NEW_PASSWORD.value) {
            PinAndTouchCodeUpdateResult.ShowResetPasswordScreen
        } else {
            PinAndTouchCodeUpdateResult.Failed(errorText = this.text)
        }
    }
}

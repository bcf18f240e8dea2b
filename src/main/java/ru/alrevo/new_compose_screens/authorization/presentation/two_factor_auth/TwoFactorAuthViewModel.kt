/*
 * Runs the two-factor login screen. It asks the use case to send a code, retries with a captcha
 * challenge when the use case asks for one, and runs a cooldown timer before the code can be
 * resent. It also checks the code the user enters. Screen state flows out through uiState, while
 * messages, success and clearing the input go through callbacks that the host assigns.
 * initGeeTestCaptcha gives the captcha handler a context, and requestCode later asks that handler
 * for a challenge.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.common.toolsFragments.countDownTimer.Timer
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase
import ru.alrevo.personal_account.components.geetest.CaptchaHandler
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class TwoFactorAuthViewModel @Inject constructor(
    private val loginRegisterUseCase: LoginRegisterUseCase,
    private val captchaHandler: CaptchaHandler
) : ViewModel() {

    private val _uiState = MutableStateFlow(TwoFactorAuthUIState())
    val uiState: StateFlow<TwoFactorAuthUIState> = _uiState.asStateFlow()

    /**
     * These callbacks are no-ops until the host assigns them, so any event fired before that is
     * dropped.
     */
    var showMessage: (String) -> Unit = {}
    var loginVia2FASuccessBlock: () -> Unit = {}
    var clearOtp: () -> Unit = {}

    private val defaultTimerTimeSec = 60

    /**
     * If the use case throws, the normal spinner-stop step is skipped, so this handler stops the
     * spinner itself and shows the error message when one exists.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.message?.let { showMessage(it) }
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Replaces the whole state with defaults, then sends a fresh code request.
     */
    fun initScreen() {
        _uiState.update {
            TwoFactorAuthUIState()
        }
        requestCode()
    }

    fun initGeeTestCaptcha(context: Context) {
        captchaHandler.initCaptchaHandler(context)
    }

    fun requestCode(geeTestChallenge: GeeTestChallenge? = null) {
        viewModelScope.launch(exceptionHandler) {

            // start a spinner
            _uiState.update {
                it.copy(isLoading = true)
            }

            // The first call passes a null challenge. A captcha retry passes the solved challenge.
            val result = loginRegisterUseCase.request2FACode(geeTestChallenge)

            // stop the spinner
            _uiState.update {
                it.copy(isLoading = false)
            }

            when (result) {
                is LoginRegisterUseCase.Request2FACodeResult.Success -> {
                    // Clears any leftover countdown text.
                    _uiState.update { it.copy(timerLeftSec = "") }
                }
                is LoginRegisterUseCase.Request2FACodeResult.ShowCaptcha -> {
                    // Retries in a new coroutine only when the handler returns a challenge. A null
                    // result ends the flow without any message.
                    captchaHandler.challengeCaptcha()?.let { challenge ->
                        requestCode(challenge)
                    }
                }
                is LoginRegisterUseCase.Request2FACodeResult.ShowTimer -> {
                    // If the use case gives no remaining time, the default is used: 60 seconds,
                    // which is 60000 ms.
                    timerStart(timerTimeSec = result.secondsLeft ?: defaultTimerTimeSec)
                }
                is LoginRegisterUseCase.Request2FACodeResult.Failed -> {
                    showMessage(result.errorText)
                }
            }
        }
    }

    fun login(code: String) {
        viewModelScope.launch(exceptionHandler) {

            // start a spinner
            _uiState.update {
                it.copy(isLoading = true)
            }

            val result = loginRegisterUseCase.loginVia2FA(code)

            // stop the spinner
            _uiState.update {
                it.copy(isLoading = false)
            }

            when (result) {
                is LoginRegisterUseCase.LoginVia2FAResult.Success -> {
                    loginVia2FASuccessBlock()
                }
                is LoginRegisterUseCase.LoginVia2FAResult.Failed -> {
                    showMessage(result.errorText)
                    _uiState.update {
                        it.copy(isOtpError = true)
                    }

                    // keep the error state for a second, then reset it and clear the input
                    delay(1000)
                    _uiState.update {
                        it.copy(isOtpError = false)
                    }
                    clearOtp()
                }
            }
        }
    }

    private fun timerStart(timerTimeSec: Int) {
        _uiState.update {
            it.copy(isResendButtonEnabled = false)
        }
        // Timer is used as a single shared object. Its tick and finish callbacks are set here
        // before startTimer runs.
        Timer.apply {
            setOnTick { millis ->
                _uiState.update {
                    // Each tick wraps the remaining milliseconds in a Date for the formatter. The
                    // leading space separates the time from the text shown before it.
                    it.copy(timerLeftSec = " " + Timer.timerFormatter.format(Date(millis)))
                }
            }
            setOnFinish {
                _uiState.update {
                    // When the countdown ends, resending is allowed again and the time text is
                    // cleared.
                    it.copy(isResendButtonEnabled = true, timerLeftSec = "")
                }
            }
            startTimer(timerTimeSec * 1000L, true)
        }
    }
}

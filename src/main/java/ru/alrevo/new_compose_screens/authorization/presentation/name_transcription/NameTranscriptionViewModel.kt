/*
 * Holds the state of a screen where the user enters a first and last name before a registration
 * code is requested. Each name edit re-runs validation, which updates the per-field error flags
 * and the continue-button flag. requestCode uses the registration data given to initScreen and
 * calls the use case. It routes the result to callbacks the screen assigns: opening the code
 * screen, a timer toast, or a captcha retry. initScreen must run before requestCode, and the
 * callbacks should be set first, since they default to no-ops.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData
import ru.alrevo.personal_account.components.geetest.CaptchaHandler
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnValidator

class NameTranscriptionViewModel @Inject constructor(
    private val loginRegisterUseCase: LoginRegisterUseCase,
    private val captchaHandler: CaptchaHandler
) : ViewModel() {

    /**
     * Null until initScreen supplies it; while null, requestCode launches nothing.
     */
    private var registrationData: RegistrationData? = null

    private val _uiState = MutableStateFlow(NameTranscriptionUiState())
    val uiState: StateFlow<NameTranscriptionUiState> = _uiState.asStateFlow()

    /**
     * Catches failures in requestCode's coroutine, shows the exception message if there is one,
     * and clears the loading flag, because a thrown call skips the normal reset after the request.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.message?.let(showMessage)
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Assigned by the screen; until then these empty lambdas silently drop messages and
     * navigation.
     */
    var showMessage: (String) -> Unit = {}
    var showTimerToastMessage: (Int) -> Unit = {}
    var showReceiveCodeScreenBlock: (registrationData: RegistrationData) -> Unit = {}

    fun initScreen(registrationData: RegistrationData?) {
        // Replaces the whole state with defaults, so names, errors and loading from an earlier
        // visit don't carry over.
        _uiState.update { NameTranscriptionUiState() }
        this.registrationData = registrationData
    }

    fun initGeeTestCaptcha(context: Context) {
        captchaHandler.initCaptchaHandler(context = context)
    }

    fun onFirstNameChanged(firstName: String) {
        _uiState.update { it.copy(firstNameOriginal = firstName) }
        checkFieldsAreValidAndHighlightAndEnableButtonIfNeeded()
    }

    fun onLastNameChanged(lastName: String) {
        _uiState.update { it.copy(lastNameOriginal = lastName) }
        checkFieldsAreValidAndHighlightAndEnableButtonIfNeeded()
    }

    /**
     * A blank name shows no error but keeps the button disabled. A non-blank name that fails the
     * Latin pattern shows an error and also disables the button. The button is enabled only when
     * both names are non-blank and valid.
     */
    private fun checkFieldsAreValidAndHighlightAndEnableButtonIfNeeded() {
        val isLatinFirstNameNotEmpty = uiState.value.firstNameOriginal.isNotBlank()
        val isFirstNameValid =
            loginRegisterUseCase.match(uiState.value.firstNameOriginal, FLOnValidator.latinPattern)

        val isLatinLastNameNotEmpty = uiState.value.lastNameOriginal.isNotBlank()
        val isLastNameValid =
            loginRegisterUseCase.match(uiState.value.lastNameOriginal, FLOnValidator.latinPattern)

        _uiState.update {
            it.copy(
                firstNameError = isLatinFirstNameNotEmpty and !isFirstNameValid,
                lastNameError = isLatinLastNameNotEmpty and !isLastNameValid,
                continueButtonEnabled = (isLatinFirstNameNotEmpty and isFirstNameValid) and
                        (isLatinLastNameNotEmpty and isLastNameValid),
            )
        }
    }

    /**
     * The challenge is null on the first call. The captcha branch calls this method again with the
     * challenge that challengeCaptcha returns.
     */
    fun requestCode(geeTestChallenge: GeeTestChallenge? = null) {
        registrationData?.let {
            viewModelScope.launch(exceptionHandler) {
                _uiState.update { uiState -> uiState.copy(isLoading = true) }
                val result = loginRegisterUseCase.requestRegisterCode(
                    phone = it.phone,
                    email = it.email,
                    newCaptcha = geeTestChallenge
                )
                // Loading is cleared before the result is handled, so it is already off when
                // another screen opens or a captcha retry sets it again.
                _uiState.update { uiState -> uiState.copy(isLoading = false) }

                // Failed is ignored here. Success and ShowTimer both forward a copy of the
                // registration data with the timer and the names currently typed.
                when (result) {
                    is LoginRegisterUseCase.RequestRegisterCodeResult.Success ->
                        showReceiveCodeScreenBlock(
                            it.copy(
                                timerSec = result.secondsLeft,
                                firstName = uiState.value.firstNameOriginal,
                                lastName = uiState.value.lastNameOriginal
                            )
                        )

                    is LoginRegisterUseCase.RequestRegisterCodeResult.Failed -> Unit
                    is LoginRegisterUseCase.RequestRegisterCodeResult.ShowCaptcha ->
                        captchaHandler.challengeCaptcha()?.let(::requestCode)

                    is LoginRegisterUseCase.RequestRegisterCodeResult.ShowTimer -> {
                        // The toast appears only when secondsLeft is non-null, but the code screen
                        // opens either way.
                        result.secondsLeft?.let { showTimerToastMessage(it) }
                        showReceiveCodeScreenBlock(
                            it.copy(
                                timerSec = result.secondsLeft,
                                firstName = uiState.value.firstNameOriginal,
                                lastName = uiState.value.lastNameOriginal
                            )
                        )
                    }
                }
            }
        }
    }
}

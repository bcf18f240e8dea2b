/*
 * Runs a one-time-code screen shared by four flows: registration, password reset, leverage change
 * and trading password change. initScreen stores whichever flow data it is given, resets the state
 * and starts the resend countdown. For the non-registration flows it also requests a code, or for
 * a demo account submits the change at once without one. onInputCode and onClickResendCode then
 * pick the flow by the same priority: registration, reset, leverage, trading password. Each
 * request or submit coroutine toggles isLoading in the shared uiState, acts on the use-case result
 * (captcha retry, timer restart, focus event, OTP error flash) and reports outward through the
 * assignable callback lambdas.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.common.toolsFragments.countDownTimer.Timer
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.RegisterResult
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.RequestRegisterCodeResult
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCase
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCase.ChangePasswordResult
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordData
import ru.alrevo.personal_account.components.geetest.CaptchaHandler
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

/**
 * The screen reads uiState and requestFocusEvent and assigns the callback properties. The four
 * flow-data fields decide which use case each user action reaches.
 */
class ReceiveCodeViewModel @Inject constructor(
    private val loginRegisterUseCase: LoginRegisterUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val changeTradingAccountParamsUseCase: ChangeTradingAccountParamsUseCase,
    private val captchaHandler: CaptchaHandler
) : ViewModel() {

    /**
     * All four data fields are replaced together by initScreen. Nothing stops more than one being
     * non-null; the first non-null in declaration order wins in onInputCode and onClickResendCode.
     */
    private var registrationData: RegistrationData? = null
    private var resetPasswordData: ResetPasswordData? = null

    private var changeLeverageData: ChangeLeverageData? = null
    private var changeTradingPasswordData: ChangeTradingPasswordData? = null

    private val _uiState: MutableStateFlow<ReceiveCodeUIState> = MutableStateFlow(ReceiveCodeUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an emit made while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _requestFocusEvent = MutableSharedFlow<Unit>()
    val requestFocusEvent = _requestFocusEvent.asSharedFlow()

    /**
     * All callbacks default to no-ops, so results that arrive before the screen assigns them
     * produce no message, navigation or OTP clearing.
     */
    var showMessage: (String) -> Unit = {}
    var clearOtp: () -> Unit = {}
    var registrationSuccessBlock: (() -> Unit) = {}
    var resetPasswordSuccessBlock: (() -> Unit) = {}
    var closeAuthFlowBlock: ((isUserInfoUpdated: Boolean) -> Unit) = {}

    /**
     * Fallback countdown length whenever the server result or registration data carries no seconds
     * value.
     */
    private val defaultTimerTimeSec = 60

    /**
     * Catches exceptions thrown inside the coroutines launched with it. A null message shows
     * nothing, but isLoading is cleared in either case so the screen does not stay in the loading
     * state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let {
            showMessage.invoke(it)
        }
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Must be called before onInputCode or onClickResendCode, since those act only on the data
     * stored here.
     */
    fun initScreen(registrationData: RegistrationData?,
                   resetPasswordData: ResetPasswordData?,
                   changeLeverageData: ChangeLeverageData?,
                   changeTradingPasswordData: ChangeTradingPasswordData?) {
        // Replaces the whole state rather than copying it, so a visible dialog, OTP error or
        // countdown text from an earlier use of this ViewModel does not carry over.
        _uiState.update {
            ReceiveCodeUIState()
        }

        // Every field is overwritten, including with null, so data from a previously opened flow
        // cannot take priority over the new one.
        this.registrationData = registrationData
        this.resetPasswordData = resetPasswordData

        this.changeLeverageData = changeLeverageData
        this.changeTradingPasswordData = changeTradingPasswordData

        // Registration data with timerSec = 45 gives a 45 second countdown; any other flow, or a
        // null timerSec, gives 60.
        val timerTimeSec = registrationData?.timerSec ?: defaultTimerTimeSec

        // The countdown starts before any code request, including for demo accounts that never
        // receive a code.
        timerStart(timerTimeSec)

        // The registration branch sends no request here. A registration code is only requested
        // again through onClickResendCode.
        if (registrationData == null) {
            if (resetPasswordData != null) {
                requestCodeForResetPassword(resetPasswordData = resetPasswordData)
            } else if (changeLeverageData != null) {
                // Loading is shown before launching, so it is visible while the account list is
                // fetched.
                _uiState.update {
                    it.copy(isLoading = true)
                }
                viewModelScope.launch(exceptionHandler) {
                    // Finds the account by number among all trading accounts. If none matches, the
                    // let block is skipped and neither a code request nor a change is made.
                    val account = changeTradingAccountParamsUseCase.getAllTradingAccounts().firstOrNull {
                        it.number == changeLeverageData.accNumber
                    }
                    account?.let {
                        // isDemo is compared with true, so a null value is handled like a real
                        // account and a code is requested.
                        if (account.isDemo == true) {
                            // Submits the leverage change directly with a null code. That method
                            // launches its own coroutine and sets isLoading again.
                            inputCodeForChangeLeverage(changeLeverageData = changeLeverageData, code = null)
                        } else {
                            requestCodeForChangeLeverage(changeLeverageData)
                        }
                    }
                }
            }
            else if (changeTradingPasswordData != null) {
                _uiState.update {
                    it.copy(isLoading = true)
                }
                viewModelScope.launch(exceptionHandler) {
                    // Same lookup as the leverage branch, matched on the trading password account
                    // number.
                    val account = changeTradingAccountParamsUseCase.getAllTradingAccounts().firstOrNull {
                        it.number == changeTradingPasswordData.accNumber
                    }
                    account?.let {
                        if (account.isDemo == true) {
                            inputCodeForChangeTradingPassword(changeTradingPasswordData = changeTradingPasswordData, code = null)
                        } else {
                            requestCodeForChangeTradingPassword(changeTradingPasswordData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the context to captchaHandler, whose challengeCaptcha is used by every ShowCaptcha
     * branch below.
     */
    fun initGeeTestCaptcha(context: Context) {
        captchaHandler.initCaptchaHandler(context)
    }

    /**
     * Unlike the other request methods, this one sets isLoading inside the coroutine rather than
     * before launching it.
     */
    private fun requestCodeForRegistration(registrationData: RegistrationData,
                                           geeTestChallenge: GeeTestChallenge? = null) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(isLoading = true)
            }
            // geeTestChallenge is null on the first attempt and carries the solved captcha on a
            // retry.
            val result = loginRegisterUseCase.requestRegisterCode(
                phone = registrationData.phone,
                email = registrationData.email,
                newCaptcha = geeTestChallenge
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is RequestRegisterCodeResult.Failed -> {
                    showMessage.invoke(result.errorText)
                }

                is RequestRegisterCodeResult.ShowCaptcha -> {
                    // A null challenge ends the attempt silently. Otherwise the request is
                    // repeated with the challenge, and it can ask for a captcha again, repeating
                    // this cycle.
                    val challenge = captchaHandler.challengeCaptcha()
                    challenge?.let {
                        requestCodeForRegistration(registrationData, geeTestChallenge = it)
                    }
                }

                is RequestRegisterCodeResult.ShowTimer -> {
                    // The server's remaining seconds replace the running countdown; for example,
                    // 30 keeps resend disabled for 30 seconds.
                    timerStart(result.secondsLeft ?: defaultTimerTimeSec)
                }

                is RequestRegisterCodeResult.Success -> {
                    // Only registration restarts the countdown on success. The other flows'
                    // Success branches just emit the focus event.
                    timerStart(result.secondsLeft ?: defaultTimerTimeSec)
                    // Asks the screen to focus the code input; dropped if no collector is active
                    // at that moment.
                    _requestFocusEvent.emit(Unit)
                }
            }
        }
    }

    private fun requestCodeForResetPassword(resetPasswordData: ResetPasswordData,
                                            geeTestChallenge: GeeTestChallenge? = null) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(exceptionHandler) {
            val result = resetPasswordUseCase.requestConfirmationCode(
                clientId = resetPasswordData.clientId,
                newCaptcha = geeTestChallenge
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ResetPasswordUseCase.RequestCodeResult.Failed -> {
                    showMessage.invoke(result.errorText)
                }

                is ResetPasswordUseCase.RequestCodeResult.ShowCaptcha -> {
                    val challenge = captchaHandler.challengeCaptcha()
                    challenge?.let {
                        requestCodeForResetPassword(resetPasswordData, geeTestChallenge = it)
                    }
                }

                is ResetPasswordUseCase.RequestCodeResult.ShowTimer -> {
                    timerStart(result.secondsLeft ?: defaultTimerTimeSec)
                }

                // No timer restart here, so the countdown started by initScreen or a ShowTimer
                // result keeps running.
                ResetPasswordUseCase.RequestCodeResult.Success -> {
                    _requestFocusEvent.emit(Unit)
                }
            }
        }
    }

    /**
     * Does nothing when all four data fields are null. Each !! follows a null check on the same
     * field.
     */
    fun onInputCode(code: String) {
        if (registrationData != null) {
            inputCodeForRegistration(registrationData!!, code)
        } else if (resetPasswordData != null) {
            inputCodeForResetPassword(resetPasswordData!!, code)
        } else if (changeLeverageData != null) {
            inputCodeForChangeLeverage(changeLeverageData = changeLeverageData!!, code = code)
        } else if (changeTradingPasswordData != null) {
            inputCodeForChangeTradingPassword(changeTradingPasswordData = changeTradingPasswordData!!, code = code)
        }
    }

    /**
     * code is nullable in the signature, but onInputCode always passes a string.
     */
    private fun inputCodeForRegistration(registrationData: RegistrationData,
                                         code: String?) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = loginRegisterUseCase.register(
                firstName = registrationData.firstName,
                lastName = registrationData.lastName,
                originalFirstName = registrationData.firstNameOriginal,
                originalLastName = registrationData.lastNameOriginal,
                // RegistrationData carries no birth date or city id, so none is sent.
                birthDate = "",
                country = registrationData.countryCode,
                city = registrationData.city,
                cityId = null,
                mobilePhone = registrationData.phone,
                email = registrationData.email,
                receivedCode = code,
                isClientAgreed = registrationData.registrationIsAcceptPolicy,
                isNewsLetterAllowed = registrationData.registrationIsAgreeToReceiveNews,
                isAgreeToContact = registrationData.isAgreedToContact,
                password = registrationData.password,
            )
            // Loading is cleared before the result is handled, so the OTP error flash below runs
            // with the spinner hidden.
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is RegisterResult.Failed -> {
                    showMessage.invoke(result.errorText)
                    // isOtpError is true for 1000 ms and then false, and only then is clearOtp
                    // called, so the entered digits stay visible while the error is shown.
                    _uiState.update {
                        it.copy(isOtpError = true)
                    }
                    delay(1000L)
                    _uiState.update {
                        it.copy(isOtpError = false)
                    }
                    clearOtp.invoke()
                }
                // Hands navigation after a successful registration to the screen's callback.
                RegisterResult.Success -> {
                    registrationSuccessBlock.invoke()
                }
                is RegisterResult.AlreadyClient -> {
                    _uiState.update {
                        // The dialog shows the text from the result. Hiding it later keeps
                        // alreadyClientExistDialogText in state.
                        it.copy(isAlreadyClientExistDialogVisible = true, alreadyClientExistDialogText = result.text)
                    }
                }
            }
        }
    }

    /**
     * Sends the new password stored in resetPasswordData together with the code the user entered.
     */
    private fun inputCodeForResetPassword(resetPasswordData: ResetPasswordData,
                                          code: String) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = resetPasswordUseCase.changePassword(
                clientId = resetPasswordData.clientId,
                newPassword = resetPasswordData.newPassword,
                confirmationCode = code
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ChangePasswordResult.Failed -> {
                    // Same error sequence as registration: message, a one-second isOtpError flash,
                    // then the OTP input is cleared.
                    showMessage.invoke(result.errorText)
                    _uiState.update {
                        it.copy(isOtpError = true)
                    }
                    delay(1000)
                    _uiState.update {
                        it.copy(isOtpError = false)
                    }
                    clearOtp.invoke()
                }

                ChangePasswordResult.Success -> {
                    resetPasswordSuccessBlock.invoke()
                }
            }
        }
    }

    /**
     * Only the code type is sent. The account number and leverage are sent later with the code in
     * changeLeverage.
     */
    private fun requestCodeForChangeLeverage(changeLeverageData: ChangeLeverageData,
                                             geeTestChallenge: GeeTestChallenge? = null) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(exceptionHandler) {
            val result = changeTradingAccountParamsUseCase.requestConfirmationCode(
                confirmationCodeType = ConfirmationCodeType.CHANGE_LEVERAGE,
                newCaptcha = geeTestChallenge
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ChangeTradingAccountParamsUseCase.RequestCodeResult.Failed -> {
                    showMessage.invoke(result.errorText)
                }

                is ChangeTradingAccountParamsUseCase.RequestCodeResult.ShowCaptcha -> {
                    val challenge = captchaHandler.challengeCaptcha()
                    challenge?.let {
                        requestCodeForChangeLeverage(changeLeverageData, geeTestChallenge = it)
                    }
                }

                is ChangeTradingAccountParamsUseCase.RequestCodeResult.ShowTimer -> {
                    timerStart(result.secondsLeft ?: defaultTimerTimeSec)
                }

                ChangeTradingAccountParamsUseCase.RequestCodeResult.Success -> {
                    _requestFocusEvent.emit(Unit)
                }
            }
        }
    }

    /**
     * code is null when initScreen found a demo account, and the entered string when reached
     * through onInputCode.
     */
    private fun inputCodeForChangeLeverage(changeLeverageData: ChangeLeverageData, code: String?) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = changeTradingAccountParamsUseCase.changeLeverage(
                leverage = changeLeverageData.leverage,
                accNumber = changeLeverageData.accNumber,
                platformType = changeLeverageData.platformType,
                confirmCode = code,
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ChangeTradingAccountParamsUseCase.ChangeTradingAccountParamsResult.Failed -> {
                    // Shows the same one-second OTP error flash as the other submit paths, even
                    // for a demo account where no code was typed.
                    showMessage.invoke(result.errorText)
                    _uiState.update {
                        it.copy(isOtpError = true)
                    }
                    delay(1000)
                    _uiState.update {
                        it.copy(isOtpError = false)
                    }
                    clearOtp.invoke()
                }
                ChangeTradingAccountParamsUseCase.ChangeTradingAccountParamsResult.Success -> {
                    // Passes true to the close callback after a successful leverage change.
                    closeAuthFlowBlock.invoke(true)
                }
            }
        }
    }


    /**
     * Mirrors requestCodeForChangeLeverage, differing only in the CHANGE_ACCOUNT_PASS code type
     * and the retry target.
     */
    private fun requestCodeForChangeTradingPassword(changeTradingPasswordData: ChangeTradingPasswordData,
                                                    geeTestChallenge: GeeTestChallenge? = null) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(exceptionHandler) {
            val result = changeTradingAccountParamsUseCase.requestConfirmationCode(
                confirmationCodeType = ConfirmationCodeType.CHANGE_ACCOUNT_PASS,
                newCaptcha = geeTestChallenge
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ChangeTradingAccountParamsUseCase.RequestCodeResult.Failed -> {
                    showMessage.invoke(result.errorText)
                }

                is ChangeTradingAccountParamsUseCase.RequestCodeResult.ShowCaptcha -> {
                    val challenge = captchaHandler.challengeCaptcha()
                    challenge?.let {
                        requestCodeForChangeTradingPassword(changeTradingPasswordData, geeTestChallenge = it)
                    }
                }

                is ChangeTradingAccountParamsUseCase.RequestCodeResult.ShowTimer -> {
                    timerStart(result.secondsLeft ?: defaultTimerTimeSec)
                }

                ChangeTradingAccountParamsUseCase.RequestCodeResult.Success -> {
                    _requestFocusEvent.emit(Unit)
                }
            }
        }
    }

    /**
     * code is null for demo accounts, as in the leverage flow.
     */
    private fun inputCodeForChangeTradingPassword(changeTradingPasswordData: ChangeTradingPasswordData,
                                                  code: String?) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = changeTradingAccountParamsUseCase.changeTradingPassword(
                tradingPassword = changeTradingPasswordData.password,
                accNumber = changeTradingPasswordData.accNumber,
                platformType = changeTradingPasswordData.platformType,
                confirmCode = code,
            )
            _uiState.update {
                it.copy(isLoading = false)
            }
            when (result) {
                is ChangeTradingAccountParamsUseCase.ChangeTradingAccountParamsResult.Failed -> {
                    showMessage.invoke(result.errorText)
                    _uiState.update {
                        it.copy(isOtpError = true)
                    }
                    delay(1000)
                    _uiState.update {
                        it.copy(isOtpError = false)
                    }
                    clearOtp.invoke()
                }
                ChangeTradingAccountParamsUseCase.ChangeTradingAccountParamsResult.Success -> {
                    // Passes true to the close callback, the same as a successful leverage change.
                    closeAuthFlowBlock.invoke(true)
                }
            }
        }
    }

    /**
     * Timer is used as a single shared object. Each call replaces its tick and finish callbacks
     * and, with forceCancel = true, restarts it, so only the latest countdown updates the state.
     */
    private fun timerStart(timerTimeSec: Int) {
        _uiState.update {
            it.copy(isResendButtonEnabled = false)
        }

        // The closures capture this ViewModel's _uiState, so the shared Timer holds them until the
        // next timerStart replaces them.
        Timer.apply {
            setOnTick { timerTime: Long ->
                _uiState.update {
                    // Each tick value is in milliseconds, wrapped in a Date and formatted with
                    // Timer.timerFormatter. A leading space is added before the formatted time.
                    it.copy(countDownText = " " + Timer.timerFormatter.format(Date(timerTime)))
                }
            }
            // When the countdown ends, resend is enabled again and the countdown text is cleared.
            setOnFinish {
                _uiState.update {
                    it.copy(isResendButtonEnabled = true, countDownText = "")
                }
            }
            // Converts seconds to milliseconds; for example, 60 becomes 60000.
            startTimer(timerTimeSec * 1000L, forceCancel = true)
        }
    }

    /**
     * Each let returns Unit, which is non-null, so the elvis chain stops at the first non-null
     * data field and requests a code only for that flow. No new captcha is passed, so each request
     * starts without a challenge.
     */
    fun onClickResendCode() {
        registrationData?.let {
            requestCodeForRegistration(it)
        } ?:
        resetPasswordData?.let {
            requestCodeForResetPassword(it)
        } ?:
        changeLeverageData?.let {
            requestCodeForChangeLeverage(it)
        } ?:
        changeTradingPasswordData?.let {
            requestCodeForChangeTradingPassword(it)
        }
    }

    /**
     * Only visibility is cleared; alreadyClientExistDialogText keeps its last value.
     */
    fun hideAlreadyClientExistDialog() {
        _uiState.update {
            it.copy(isAlreadyClientExistDialogVisible = false)
        }
    }

    /**
     * True when initScreen was last given registration data, whatever other data it received.
     */
    fun isRegistrationFlow() = registrationData != null

    /**
     * Continue in the already-client dialog only hides it; no navigation happens here.
     */
    fun onClickContinue() = hideAlreadyClientExistDialog()
}

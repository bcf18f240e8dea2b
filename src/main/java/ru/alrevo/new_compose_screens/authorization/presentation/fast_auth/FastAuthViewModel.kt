/*
 * Drives a four-digit PIN pad that either logs the user in by PIN or biometrics, or sets a new PIN
 * that must be typed twice. Every change lands in _uiState, which the screen reads through
 * uiState. Digits arrive through onEnterPin and onPressBackSpace, and once four are collected the
 * current pinMode decides whether to log in, move to confirmation, or compare with the first
 * entry. Results reach the screen only through the three callback vars. pinEnteringAllowed and
 * isLoading block input while timed transitions or requests run.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.pin_finger.PinCodeType

class FastAuthViewModel @Inject constructor(
    private val fastAuthUseCase: FastAuthUseCase,
    private val authorizationPrefs: AuthorizationPrefs,
    private val accountManager: AccountManager,
) : ViewModel() {
    /**
     * Every write goes through update with copy, so coroutines changing different fields do not
     * overwrite each other's changes.
     */
    internal val _uiState: MutableStateFlow<FastAuthUIState> =
        MutableStateFlow(FastAuthUIState())

    val uiState: StateFlow<FastAuthUIState> = _uiState.asStateFlow()


    /**
     * All three default to empty lambdas, so any result that arrives before the screen assigns
     * them is silently dropped.
     */
    var successResultCallback: () -> Unit = {}
    var showResetPasswordScreenCallback: () -> Unit = {}
    var showMessageCallback: (String) -> Unit = {}

    /**
     * Cleared during timed transitions so taps made during a delay are ignored; onPressBackSpace
     * does not check it.
     */
    private var pinEnteringAllowed = true
    /**
     * Reports the throwable's message, if it has one, and clears isLoading so a failed request
     * does not leave the pad locked.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.message?.let { message ->
            showMessageCallback.invoke(message)
        }
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Holds the first entry from INSTALL_PIN mode so the CONFIRM_PIN entry can be compared against
     * it; it is emptied on mismatch.
     */
    private var installedPin: List<Int> = emptyList()


    fun initScreen(fragmentActivity: FragmentActivity, mode: FastAuthUIState.PinMode) {

        // Builds a fresh state rather than copying, which drops digits, loading and bounce flags
        // left from earlier use.
        _uiState.update { FastAuthUIState(pinMode = mode) }
        val userName = fastAuthUseCase.userName
        if (userName.isNullOrEmpty().not()) {
            _uiState.update { it.copy(userName = userName) }
        }
        // Biometrics are only checked in AUTH mode, and when available the prompt opens at once.
        if (mode == FastAuthUIState.PinMode.AUTH) {
            val isBiometricAvailable = fastAuthUseCase.checkIsBiometricAvailable()
            _uiState.update { it.copy(isBiometricAvailable = isBiometricAvailable) }
            if (isBiometricAvailable) {
                invokeBiometric(fragmentActivity)
            }
        }
    }


    fun onEnterPin(code: Int) {
        // The isLoading check stops digits being added while a login or update request is running.
        if (pinEnteringAllowed.not() || _uiState.value.isLoading) return
        _uiState.update {
            val pin = it.enteredPin.toMutableList()
            // Input is capped at four digits, so a fifth tap on [1,2,3,4] leaves the list
            // unchanged.
            if (it.enteredPin.size < 4) pin.add(code)
            it.copy(enteredPin = pin)
        }
        if (_uiState.value.enteredPin.size == 4) {
            when (_uiState.value.pinMode) {
                FastAuthUIState.PinMode.AUTH -> {
                    // Digits are joined without separators, so [0,4,1,9] becomes "0419" and the
                    // leading zero is kept.
                    val completePinCode = _uiState.value.enteredPin.joinToString("")
                    loginViaPin(completePinCode)
                }
                FastAuthUIState.PinMode.INSTALL_PIN -> {
                    installedPin = _uiState.value.enteredPin.toList()
                    viewModelScope.launch {
                        // The 500 ms pause lets the fourth dot show before the pad empties for
                        // confirmation, and input is blocked during it.
                        pinEnteringAllowed = false
                        delay(500)
                        _uiState.update {
                            it.copy(
                                pinMode = FastAuthUIState.PinMode.CONFIRM_PIN,
                                enteredPin = mutableListOf()
                            )
                        }
                        pinEnteringAllowed = true
                    }
                }
                FastAuthUIState.PinMode.CONFIRM_PIN -> {
                    // List equality compares the two entries element by element in order.
                    if (_uiState.value.enteredPin == installedPin) {
                        val completePinCode = _uiState.value.enteredPin.joinToString("")
                        updatePinCode(completePinCode)
                    } else {
                        // On mismatch the screen shows CODE_MISMATCH, the dots bounce and clear,
                        // the first entry is forgotten, and after one second the flow restarts at
                        // INSTALL_PIN.
                        viewModelScope.launch(Dispatchers.IO) {
                            _uiState.update {
                                it.copy(pinMode = FastAuthUIState.PinMode.CODE_MISMATCH)
                            }
                            // This launches its own coroutine and returns at once, so its
                            // one-second bounce runs alongside the delay below.
                            bouncePinDotsAndClearEnteredPin()
                            installedPin = emptyList()
                            delay(1000)
                            _uiState.update {
                                it.copy(pinMode = FastAuthUIState.PinMode.INSTALL_PIN)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun onPressBackSpace() {
        _uiState.update {
            val pin = it.enteredPin.toMutableList()
            // The guard is needed because removeLast throws on an empty list.
            if (it.enteredPin.isNotEmpty()) pin.removeLast()
            it.copy(enteredPin = pin)
        }
    }


    /**
     * A cancelled or failed prompt returns without touching state. A successful one logs in with
     * the code saved in authorizationPrefs.fingerprintCode as TOUCH type.
     */
    fun invokeBiometric(fragmentActivity: FragmentActivity) {
        viewModelScope.launch(exceptionHandler) {
            val isSuccess = fastAuthUseCase.verifyByBiometric(fragmentActivity)
            if (isSuccess.not()) return@launch
            _uiState.update { it.copy(isLoading = true) }
            val savedPincode = authorizationPrefs.fingerprintCode
            val pinCodeLoginResult =
                fastAuthUseCase.pinOrTouchLogin(savedPincode, PinCodeType.TOUCH)
            // isLoading is cleared before the result is handled so that retry input is accepted
            // afterwards.
            _uiState.update { it.copy(isLoading = false) }
            handlePinOrTouchLoginResult(pinCodeLoginResult)
        }
    }

    private fun loginViaPin(pin: String) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isLoading = true) }
            val pinCodeLoginResult = fastAuthUseCase.pinOrTouchLogin(pin, PinCodeType.CODE)
            _uiState.update { it.copy(isLoading = false) }
            handlePinOrTouchLoginResult(pinCodeLoginResult)
        }
    }

    /**
     * On success, this records the login event and publishes AUTHORIZED before calling
     * successResultCallback. A temporary block or a failure shows the text and clears the dots so
     * the user can retry.
     */
    private fun handlePinOrTouchLoginResult(pinCodeLoginResult: FastAuthUseCase.PinCodeLoginResult) {
        when (pinCodeLoginResult) {
            is FastAuthUseCase.PinCodeLoginResult.Success -> {
                ATrack.track(
                    TrackerEvent(
                        AuthEvent.KEY,
                        AuthEvent.LOGGED_IN,
                        EPriority.HIGH
                    )
                )
                accountManager.authSubject.onNext(AuthState.AUTHORIZED)
                successResultCallback()
            }
            is FastAuthUseCase.PinCodeLoginResult.ShowResetPasswordScreen -> {
                showResetPasswordScreenCallback()
            }
            is FastAuthUseCase.PinCodeLoginResult.ShowUserTemporaryBlockedMessage -> {
                showMessageCallback(pinCodeLoginResult.message)
                bouncePinDotsAndClearEnteredPin()
            }
            is FastAuthUseCase.PinCodeLoginResult.Failed -> {
                showMessageCallback(pinCodeLoginResult.errorText)
                bouncePinDotsAndClearEnteredPin()
            }
        }
    }

    /**
     * Unlike login failures, a failed update only shows the message and leaves the entered digits
     * and mode unchanged.
     */
    private fun updatePinCode(pinCode: String) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isLoading = true) }
            val pinAndTouchCodeUpdateResult = fastAuthUseCase.pinAndTouchCodeUpdate(pinCode)
            _uiState.update { it.copy(isLoading = false) }
            when (pinAndTouchCodeUpdateResult) {
                is FastAuthUseCase.PinAndTouchCodeUpdateResult.Success -> {
                    successResultCallback()
                }
                is FastAuthUseCase.PinAndTouchCodeUpdateResult.ShowResetPasswordScreen -> {
                    showResetPasswordScreenCallback()
                }
                is FastAuthUseCase.PinAndTouchCodeUpdateResult.Failed -> {
                    showMessageCallback(pinAndTouchCodeUpdateResult.errorText)
                }
            }
        }
    }

    /**
     * Clears the digits at once and sets bouncePinDots for one second, during which entry is
     * blocked.
     */
    private fun bouncePinDotsAndClearEnteredPin() {
        viewModelScope.launch(exceptionHandler) {
            pinEnteringAllowed = false
            _uiState.update { it.copy(enteredPin = emptyList(), bouncePinDots = true) }
            delay(1000)
            _uiState.update { it.copy(bouncePinDots = false) }
            pinEnteringAllowed = true
        }
    }

    /**
     * Reports success without a PIN being set or checked.
     */
    fun onSkipClicked() {
        successResultCallback()
    }

    fun logout() {
        // Only clears the stored authorization prefs; uiState and accountManager are left
        // untouched.
        authorizationPrefs.clearAuthPrefs()
    }
}

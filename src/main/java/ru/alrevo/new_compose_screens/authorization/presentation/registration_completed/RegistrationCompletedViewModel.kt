/*
 * Drives the registration completed screen by exposing a loading flag as a StateFlow, sending
 * analytics events and handling the user's two choices. openDemoAccount opens a default demo
 * account in viewModelScope, shows loading while it runs and then calls closeScreenBlock. If that
 * fails, the exception handler passes the message to showMessage and clears loading. openRegFull
 * posts OPEN_REG_FULL to the account manager and closes at once. The screen must assign
 * closeScreenBlock and showMessage before these run, because their defaults do nothing.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCase
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.registration.reg_complete.RegCompleteAction

class RegistrationCompletedViewModel @Inject constructor(
    private val openTradingAccountUseCase: OpenTradingAccountUseCase,
    private val accountManager: AccountManager,
) : ViewModel() {
    /**
     * This flag lives as long as the ViewModel instance, so repeated initScreen calls track the
     * viewed event at most once.
     */
    private var screenWasInitialized = false

    private val _uiState = MutableStateFlow(RegistrationCompletedUiState())
    val uiState: StateFlow<RegistrationCompletedUiState> = _uiState.asStateFlow()

    var closeScreenBlock: () -> Unit = {}
    var showMessage: (String) -> Unit = {}

    fun initScreen() {
        // Loading is reset before the guard, so every call, repeats included, starts from the
        // default state.
        _uiState.update { RegistrationCompletedUiState() }
        if (screenWasInitialized) return
        ATrack.track(
            TrackerEvent(RegEvent.KEY, RegEvent.REG_SUCCESS_VIEWED, EPriority.MEDIUM),
        )
        screenWasInitialized = true
    }

    fun openDemoAccount() {
        ATrack.track(
            TrackerEvent(
                RegEvent.KEY,
                RegEvent.REG_SUCCESS_BUTTON_CLICKED,
                EPriority.MEDIUM,
            )
                .withValues(RegEvent.REG_SUCCESS_BUTTON_CLICKED_KEY, RegEvent.PARAM_BUTTON_EXPLORE_DEMO),
        )
        // On failure the handler runs in place of the remaining steps, so closeScreenBlock is
        // skipped and the screen stays open.
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isLoading = true) }
            openTradingAccountUseCase.openDefaultDemoAccount()
            _uiState.update { it.copy(isLoading = false) }
            closeScreenBlock()
        }
    }


    fun openRegFull() {
        ATrack.track(
            TrackerEvent(
                RegEvent.KEY,
                RegEvent.REG_SUCCESS_BUTTON_CLICKED,
                EPriority.MEDIUM,
            )
                .withValues(RegEvent.REG_SUCCESS_BUTTON_CLICKED_KEY, RegEvent.PARAM_BUTTON_START_TRADING),
        )

        // Unlike the demo path, this runs at once without a loading state or error handling.
        accountManager.registerCompletedAction.postValue(RegCompleteAction.OPEN_REG_FULL)

        closeScreenBlock()
    }

    // Shows the error message, if any, and stops the loading state.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.message?.let(showMessage)
        _uiState.update { it.copy(isLoading = false) }
    }
}

/*
 * Holds the TIN screen state: on creation it loads TIN info and then follows the use case's
 * selected-country flow, while typed input and submission update the same state flow. A TIN is
 * valid when it matches the selected country's pattern, and submit requires a selected country, a
 * valid TIN and no load in progress. Failures that carry a message are sent as one-off error
 * strings.
 */
package ru.alrevo.mobile.presentation.profile.tin

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.mobile.domain.usecase.account.TinUseCase
import ru.alrevo.mobile.presentation.profile.tin.states.TinUIState

class TinViewModel @Inject constructor(
    private val tinUseCase: TinUseCase,
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(TinUIState())
    val uiState = _uiState.asStateFlow()

    private var _errorMessages = MutableSharedFlow<String>()
    var errorMessages: SharedFlow<String> = _errorMessages.asSharedFlow()

    /**
     * getTinInfo finishes before collection starts, and isLoading is cleared only on the flow's
     * first emission; collect runs until the flow ends or viewModelScope is cancelled, so each new
     * country re-checks the current TIN.
     */
    init {
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch(exceptionHandler) {
            tinUseCase.getTinInfo()
            tinUseCase
                .selectedTinCountryFlow
                .collect { selectedCountry ->
                    val selectedCountryUIModel = selectedCountry?.toUIModel()
                    _uiState.update {
                        // Parsed as (match ?: true) || tin empty, so it is valid with no country
                        // or an empty TIN; e.g. pattern \d{3} accepts "123" and rejects "12a".
                        val isTinValid = selectedCountryUIModel?.regExp?.let { regExp -> Regex(regExp).matches(it.tin) }
                            ?: true || it.tin.isEmpty()
                        it.copy(
                            selectedCountry = selectedCountryUIModel,
                            isTinValid = isTinValid,
                            isSubmitEnabled = selectedCountryUIModel != null && isTinValid,
                            isLoading = false
                        )
                    }
                }
        }
    }

    fun updateTin(value: String) {
        viewModelScope.launch(exceptionHandler) {
            // Same rule as in init but applied to the new value; submit also stays off while
            // loading, so typing during a submit does not re-enable it.
            val isTinValid = _uiState.value.selectedCountry?.regExp?.let { Regex(it).matches(value) }
                ?: true || value.isEmpty()

            _uiState.update {
                it.copy(
                    tin = value,
                    isTinValid = isTinValid,
                    isSubmitEnabled = it.selectedCountry != null && isTinValid && !it.isLoading
                )
            }
        }
    }

    fun submitTinInfo() {
        // An empty TIN is sent as null rather than as an empty string.
        val tin = _uiState.value.tin.takeIf { it.isNotEmpty() }
        // Without a selected country the call returns here, before any state changes.
        val selectedCountryCode = _uiState.value.selectedCountry?.code ?: return

        // Set synchronously, before the coroutine starts, so submit stays disabled until the
        // result arrives.
        _uiState.update { it.copy(isLoading = true, isSubmitEnabled = false) }

        viewModelScope.launch(exceptionHandler) {
            val result = tinUseCase.submitTinInfo(
                tin = tin,
                tinCountryCode = selectedCountryCode
            )
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isSubmitEnabled = it.selectedCountry != null && it.isTinValid,
                    isSubmitSuccess = result.isSuccess
                )
            }
            // Only non-empty messages are emitted; the flow has no replay, so a message sent while
            // nothing collects is not kept.
            val errorMessage = result.exceptionOrNull()?.message
            if (!errorMessage.isNullOrEmpty()) {
                _errorMessages.emit(errorMessage)
            }
        }
    }
}

/*
 * Holds the current-features screen state and refreshes it from the verification-steps use case.
 * Construction starts the first load, and each load sets isLoading, fetches the steps, then stores
 * either the steps or an error flag.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCase

class CurrentFeaturesViewModel @Inject constructor(
    private val verificationStepsUseCase: VerificationStepsUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow<CurrentFeaturesUiState>(
        CurrentFeaturesUiState()
    )
    val uiState: StateFlow<CurrentFeaturesUiState> = _uiState.asStateFlow()

    init {
        refreshData()
    }

    fun refreshData() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }
            // Any exception thrown by the use case becomes null, which the next update treats as
            // an error.
            val steps = runCatching {
                verificationStepsUseCase.getVerificationStep()
            }.getOrNull()
            _uiState.update {
                // A failure gives isError true with an empty list, while a successful empty result
                // gives isError false, so the two cases stay distinct.
                it.copy(
                    isLoading = false,
                    isError = (steps == null),
                    steps = steps.orEmpty()
                )
            }
        }
    }
}

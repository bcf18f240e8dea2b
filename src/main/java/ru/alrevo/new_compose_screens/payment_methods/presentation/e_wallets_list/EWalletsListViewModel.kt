/*
 * Loads electronic wallet types through the use case and exposes the result as a read-only
 * StateFlow of EWalletsListUiState. Construction starts a fetch, and each fetch first resets the
 * state to loading with an empty list, then stores the response on success. Any exception from the
 * use case reaches exceptionHandler, which clears loading and sets the failure flag while keeping
 * the emptied list.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCase

class EWalletsListViewModel @Inject constructor(
    private val eWalletsTypesUseCase: EWalletsTypesUseCase
): ViewModel() {

    private val _uiState = MutableStateFlow(EWalletsListUiState(isLoading = true))
    val uiState: StateFlow<EWalletsListUiState> = _uiState.asStateFlow()

    fun fetchData() {
        viewModelScope.launch(exceptionHandler) {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isFailedToRetrieveData = false,
                    eWalletTypes = emptyList()
                )
            }
            val response = eWalletsTypesUseCase.getEWalletsTypes()
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isFailedToRetrieveData = false,
                    eWalletTypes = response
                )
            }
        }
    }

    /**
     * This must stay declared above the init block, because properties and init blocks run in
     * source order, so the fetch started at construction already finds this handler set.
     */
    private val exceptionHandler = CoroutineExceptionHandler {
        _, _ ->
        _uiState.update {
            it.copy(
                isLoading = false,
                isFailedToRetrieveData = true
            )
        }
    }

    init {
        fetchData()
    }

}

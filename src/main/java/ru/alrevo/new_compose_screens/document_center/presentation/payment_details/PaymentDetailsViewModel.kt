/*
 * Loads the documents of one type and exposes the progress as a StateFlow of
 * PaymentDetailsUiState. onInit resets the state, marks it loading, fetches through
 * DocumentCenterUseCase and then clears loading. Any exception in that coroutine goes to
 * exceptionHandler, which records the failure instead.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase

class PaymentDetailsViewModel @Inject constructor(
    private val documentCenterUseCase: DocumentCenterUseCase,
) : ViewModel() {

    /**
     * The private mutable source. Outside code only sees the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(PaymentDetailsUiState())
    val uiState: StateFlow<PaymentDetailsUiState> = _uiState.asStateFlow()

    /**
     * The exception itself is discarded. The UI learns only that loading stopped and failed.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update {
            it.copy(isLoading = false, isFailedToRetrieveData = true)
        }
    }

    fun onInit(typeAlias: String, typeName: String, description: String) {
        viewModelScope.launch(exceptionHandler) {
            // Clears documents and the failure flag before the fetch, so a retry does not show
            // stale results or a stale error.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isFailedToRetrieveData = false,
                    typeAlias = typeAlias,
                    typeName = typeName,
                    description = description,
                    documents = null,
                )
            }
            val response = documentCenterUseCase.getDocuments(typeAlias).documents
            // If the response has no documents, documents stays null from the reset above.
            if (response != null) {
                _uiState.update {
                    it.copy(documents = response)
                }
            }
            // This runs only when the fetch returns normally. After an exception, the handler
            // clears isLoading instead.
            _uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

}

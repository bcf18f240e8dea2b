/*
 * Loads one document for a type alias and publishes progress, failure and result through a
 * read-only StateFlow. onInit launches a coroutine that resets the state, fetches documents
 * through the use case, keeps the first one whose alias matches and then clears loading. An
 * exception inside that coroutine reaches the handler instead, which clears loading and sets the
 * failure flag.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase

class DocumentDetailsViewModel @Inject constructor(
    private val documentCenterUseCase: DocumentCenterUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(DocumentDetailsUiState())
    val uiState: StateFlow<DocumentDetailsUiState> = _uiState.asStateFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update {
            it.copy(isLoading = false, isFailedToRetrieveData = true)
        }
    }

    fun onInit(typeAlias: String) {
        viewModelScope.launch(exceptionHandler) {
            // Clearing document here means a repeated onInit never keeps showing the previous
            // alias's document.
            _uiState.update { it.copy(isLoading = true, isFailedToRetrieveData = false, document = null) }
            val documents = documentCenterUseCase.getDocuments(typeAlias).documents
            if (documents != null) {
                // If nothing matches, document stays null and no failure is flagged.
                val document = documents.firstOrNull { it.type.typeAlias == typeAlias }
                if (document != null) {
                    _uiState.update { it.copy(document = document) }
                }
            }
            // Reached only when nothing threw; otherwise the handler clears loading.
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}

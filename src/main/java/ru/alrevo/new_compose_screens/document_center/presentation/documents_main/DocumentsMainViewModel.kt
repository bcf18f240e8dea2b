/*
 * Backs the documents main screen: onInit and onPullToRefresh set a loading flag, then
 * fetchAndShowData loads document type groups through DocumentCenterUseCase and writes them into a
 * single DocumentsMainUiState flow. The profile group fills profileVerificationDocuments and the
 * payment group fills otherDocuments. One-off events (a snackbar and navigation to full
 * registration) travel on separate shared flows. Any exception in the load lands in
 * exceptionHandler, which ends loading and marks the failure.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import compose.utils.SnackBarEvent
import extensions.isAlrevoBuild
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase

class DocumentsMainViewModel @Inject constructor(
    private val documentCenterUseCase: DocumentCenterUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(DocumentsMainUiState())
    val uiState: StateFlow<DocumentsMainUiState> = _uiState.asStateFlow()

    /**
     * A thrown exception clears both loading flags and sets the failure flag, even during
     * pull-to-refresh, so no snackbar is shown on that path.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update {
            it.copy(
                isLoading = false,
                isPullToRefreshLoading = false,
                isFailedToRetrieveData = true,
            )
        }
    }

    private fun fetchAndShowData() {
        viewModelScope.launch(exceptionHandler) {
            // This check runs before the document request, and loading continues after a
            // navigation event is emitted.
            if (isAlrevoBuild()) {
                checkClientIsRegfull()
            }
            val response = documentCenterUseCase.getDocumentTypeList()
            // A null success is not treated as failure. On a failed refresh, the current lists
            // stay and only a snackbar reports it. On a failed first load, the failure flag is
            // set.
            if (response.success == false) {
                if (_uiState.value.isPullToRefreshLoading) {
                    _uiState.update { it.copy(isPullToRefreshLoading = false) }
                    _showSnackbar.emit(SnackBarEvent(true, networkErrorMessage))
                } else {
                    _uiState.update { it.copy(isLoading = false, isPullToRefreshLoading = false, isFailedToRetrieveData = true) }
                }
            }

            // Groups are read even when success is false. A missing group leaves its earlier list
            // unchanged.
            response.documentTypesGroups?.let {
                val profileTypeList =
                    it.find { docGroup -> docGroup.flowAlias == DocumentTypeListResponse.FlowAlias.PROFILE }
                        ?.documentTypes

                profileTypeList?.let { affectedDocList ->
                    _uiState.update { uiState ->
                        uiState.copy(profileVerificationDocuments = affectedDocList)
                    }
                }

                val paymentTypes =
                    it.find { docGroup -> docGroup.flowAlias == DocumentTypeListResponse.FlowAlias.PAYMENT }
                        ?.documentTypes

                paymentTypes?.let { affectedDocList ->
                    _uiState.update { uiState ->
                        uiState.copy(otherDocuments = affectedDocList)
                    }
                }
            }

            // The failure flag stays true only if it was already set and this response failed. For
            // example, a failed refresh with the flag false leaves it false, and a successful
            // refresh after a failed load resets it to false.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isPullToRefreshLoading = false,
                    isFailedToRetrieveData = it.isFailedToRetrieveData && response.success == false,
                )
            }
        }
    }

    /**
     * This text is the message of the snackbar emitted on a failed refresh.
     */
    var networkErrorMessage = "Network error. Try again."
    /**
     * With no replay, events are delivered only to collectors that are active at emit time.
     */
    private val _showSnackbar = MutableSharedFlow<SnackBarEvent>()
    val showSnackbar: SharedFlow<SnackBarEvent> = _showSnackbar.asSharedFlow()

    private val _navigateToRegFull = MutableSharedFlow<Unit>()
    val navigateToRegFull: SharedFlow<Unit> = _navigateToRegFull.asSharedFlow()

    // Sends the user to full registration when the client is not fully registered
    private suspend fun checkClientIsRegfull() {
        if (!documentCenterUseCase.checkIsRegfull()) {
            _navigateToRegFull.emit(Unit)
        }
    }

    fun onInit() {
        // The failure flag is cleared here, so the full-screen loader replaces any error state.
        _uiState.update { it.copy(isLoading = true, isFailedToRetrieveData = false) }
        fetchAndShowData()
    }

    fun onPullToRefresh() {
        // This flag makes a failed response show a snackbar instead of the error state.
        _uiState.update { it.copy(isPullToRefreshLoading = true) }
        fetchAndShowData()
    }


}

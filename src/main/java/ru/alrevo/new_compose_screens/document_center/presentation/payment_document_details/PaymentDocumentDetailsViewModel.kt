/*
 * Loads one payment document's details for the details screen and exposes them as a StateFlow.
 * onInit resets the state, asks DocumentCenterUseCase for every document of the given type alias,
 * picks the one whose id matches and maps it into DocumentInfoUiState. onDocumentReplaced reruns
 * the same load using the ids held in a state. An exception thrown in the launched coroutine only
 * sets the failure flag on the current state.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.alrevo.AppConfig
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase
import utils.DateFormatUtils

class PaymentDocumentDetailsViewModel @Inject constructor(
    private val documentCenterUseCase: DocumentCenterUseCase,
    private val appConfig: AppConfig
) : ViewModel() {

    private val _uiState = MutableStateFlow(DocumentInfoUiState())
    val uiState: StateFlow<DocumentInfoUiState> = _uiState.asStateFlow()

    /**
     * Catches failures from getDocuments or from the mapping and keeps the rest of the current
     * state, changing only the retrieval failure flag.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _uiState.update {
            it.copy(isFailedToRetrieveData = true)
        }
    }

    fun onInit(typeAlias: String, id: Long) {
        viewModelScope.launch(exceptionHandler) {
            // Emitting a fresh default state first clears the previous document and any earlier
            // failure flag; if no document matches id, this default state stays.
            _uiState.emit(
                DocumentInfoUiState()
            )
            val resp = documentCenterUseCase.getDocuments(typeAlias)
            resp.documents?.find { it.id == id }?.let {
                _uiState.emit(
                    it.toUiState()
                )
            }
        }
    }

    /**
     * A replacement upload changes the stored document, so its details are loaded again.
     */
    fun onDocumentReplaced(uiState: DocumentInfoUiState) {
        uiState.documentId?.let { onInit(uiState.documentTypeAlias, it.toLong()) }
    }

    private fun DocumentListResponse.DocumentResponse.toUiState(): DocumentInfoUiState {
        val documentName = type.typeName
        val documentNumber = documentNumber.orEmpty()
        val documentStatus = DocumentsListModel.StatusType.getStatusType(status.name)
        // Timestamps are scaled from seconds to milliseconds before formatting, so 90 becomes
        // 90_000.
        val dateUpload = with(DateFormatUtils) {
            (dateUpload * 1_000).millisToFormattedDate(DateFormatUtils.DEFAULT_DATE_TIME)
        }
        val dateExpire =
            dateExpire?.let {
                with(DateFormatUtils) {
                    (it * 1_000).millisToFormattedDate(DateFormatUtils.DEFAULT_DATE)
                }.orEmpty()
            }.orEmpty()
        val comment = comment.orEmpty()

        // The support button shows for every status except APPROVED, and the replace button
        // follows the response's isReplaceable flag.
        return DocumentInfoUiState(
            documentId = id.toInt(),
            documentType = documentName,
            documentTypeAlias = type.typeAlias,
            documentNumber = documentNumber,
            status = documentStatus,
            dateUploadFormatted = dateUpload,
            dateExpireFormatted = dateExpire,
            showReplaceButton = isReplaceable,
            showGetSupportButton = status != DocumentTypeListResponse.DocumentStatus.APPROVED,
            comment = comment
        )

    }


}

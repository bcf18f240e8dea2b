/*
 * Declares the suspending operations the document center calls. They load the document types and
 * the documents of one type, upload picked files for a document type, and fetch a SumSub token and
 * applicant status. Every member is a suspend function, so callers must run them from a coroutine.
 */
package ru.alrevo.new_compose_screens.document_center.domain

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubApplicantStatusResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubTokenResponse
import ru.alrevo.new_compose_screens.document_center.data.models.UploadDocumentsResponse
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState

interface DocumentCenterUseCase {
    suspend fun getDocumentTypeList(): DocumentTypeListResponse

    suspend fun getDocuments(documentType: String): DocumentListResponse

    suspend fun uploadDocuments(
        files: List<UploadDocumentsUiState.FileState>,
        documentType: String
    ): UploadDocumentsResponse

    /**
     * Same inputs as uploadDocuments plus an externalMethodId, which may be null.
     */
    suspend fun uploadPaymentMethods(
        files: List<UploadDocumentsUiState.FileState>,
        documentType: String,
        externalMethodId: Int?
    ): UploadDocumentsResponse
    suspend fun getSumSubToken(documentType: String): SumSubTokenResponse
    suspend fun getSumSubApplicantStatus(): SumSubApplicantStatusResponse
    /**
     * Returns a bare Boolean rather than a response model.
     */
    suspend fun checkIsRegfull(): Boolean
}

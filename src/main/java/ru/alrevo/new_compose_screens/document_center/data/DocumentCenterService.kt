/*
 * Declares the document-center HTTP API for Retrofit. The API covers uploading documents and
 * payment methods, listing documents and document types, fetching SumSub status and tokens, and
 * loading the questionnaire. Every endpoint begins with a locale path segment. Each call is a
 * suspend function, so it must run inside a coroutine, and it throws rather than returning when
 * the request fails.
 */
package ru.alrevo.new_compose_screens.document_center.data

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.QuestionnaireResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubApplicantStatusResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubTokenResponse
import ru.alrevo.new_compose_screens.document_center.data.models.UploadDocumentsResponse

interface DocumentCenterService {
    /**
     * The request body is sent exactly as given, so the caller must build it with the right
     * content type.
     */
    @POST("{locale}/document/upload/any/")
    suspend fun uploadDocuments(
        @Path("locale") locale: String,
        @Body files: RequestBody
    ): UploadDocumentsResponse

    @GET("{locale}/sumsub/applicant-status")
    suspend fun getSumSubApplicantStatus(
        @Path("locale") locale: String,
    ): SumSubApplicantStatusResponse



    /**
     * The documentType argument is sent as a query parameter, so the token is requested for one
     * document type.
     */
    @GET("{locale}/accounts/sumsub/token")
    suspend fun getSumSubToken(
        @Path("locale") locale: String,
        @Query("documentType") documentType: String
    ): SumSubTokenResponse

    /**
     * The Kotlin parameter is named typeAlias, but it goes out as the documentType query
     * parameter.
     */
    @GET("{locale}/clients/documents")
    suspend fun getDocuments(
        @Path("locale") locale: String,
        @Query("documentType") typeAlias: String,
    ): DocumentListResponse

    @GET("{locale}/clients/documents/types")
    suspend fun getDocumentTypes(
        @Path("locale") locale: String,
    ): DocumentTypeListResponse

    /**
     * The path placeholder here is named use_locale, unlike the other endpoints, but it fills the
     * first segment in the same way.
     */
    @GET("{use_locale}/questionnaire/")
    suspend fun isClientRegfull(
        @Path("use_locale") use_locale: String,
    ): QuestionnaireResponse

    /**
     * Payment-method uploads reuse the document upload response type.
     */
    @POST("{locale}/payment-methods")
    suspend fun uploadPaymentMethods(
        @Path("locale") locale: String,
        @Body files: RequestBody
    ): UploadDocumentsResponse

}

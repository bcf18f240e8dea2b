package ru.alrevo.documents.data

import io.reactivex.Observable
import ru.alrevo.documents.data.response.SubSubTokenResponse
import ru.alrevo.documents.data.response.UploadResponse

/**
 * Requests of the documents screens: uploading a document and the verification service's token.
 */
interface IDocNetworkManager {

    fun uploadFiles(req: UploadRequest): Observable<UploadResponse>

    fun sumSubToken(): Observable<SubSubTokenResponse>
}

package ru.alrevo.documents.data

import io.reactivex.Observable
import ru.alrevo.documents.data.response.SubSubTokenResponse
import ru.alrevo.documents.data.response.UploadResponse

/**
 * The document requests: uploading a photo of a document and getting the token of the
 * verification service.
 */
interface IDocNetworkManager {

    fun uploadFiles(req: UploadRequest): Observable<UploadResponse?>

    fun sumSubToken(): Observable<SubSubTokenResponse>
}

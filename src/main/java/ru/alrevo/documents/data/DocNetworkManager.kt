/*
 * Sends document uploads and token requests for the documents feature. uploadFiles turns an
 * UploadRequest into a file part and a plain-text document-type part, then posts both with the app
 * locale through IDocService. sumSubToken asks for a token for the same locale. Both pass the raw
 * response through the error handler's checkAuthAndMap, naming the response class to map to.
 */
package ru.alrevo.documents.data

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.documents.data.response.SubSubTokenResponse
import ru.alrevo.documents.data.response.UploadResponse

class DocNetworkManager(private val checker: ErrorHandler,
                        private val docService: IDocService,
                        private val appConfig: AppConfig,
) : IDocNetworkManager {

    override fun uploadFiles(req: UploadRequest): Observable<UploadResponse> {
        // The file always goes under the field "files[]" with the fixed name "imageRes.jpg". Its
        // content type comes from req.mimeType, and a MIME string that cannot be parsed gives a
        // null media type.
        val filePart = MultipartBody.Part.createFormData(
            "files[]",
            "imageRes.jpg",
            req.byteArray.toRequestBody(req.mimeType.toMediaTypeOrNull())
        )
        val docPart = MultipartBody.Part.createFormData(
            "document",
            null,
            req.type.toRequestBody("text/plain".toMediaTypeOrNull())
        )
        return docService.uploadDocument(appConfig.localeApp, docPart, filePart).compose(checker.checkAuthAndMap(UploadResponse::class))
    }

    override fun sumSubToken(): Observable<SubSubTokenResponse> {
        // Only this call is set to subscribe on the io scheduler; uploadFiles leaves scheduling to
        // its caller.
        return docService.sumSubToken(appConfig.localeApp)
                .compose(checker.checkAuthAndMap(SubSubTokenResponse::class))
                .subscribeOn(Schedulers.io())
    }
}

/*
 * Retrofit endpoints for the document calls. The locale fills the first path segment, and each
 * call emits the raw body for mapping.
 */
package ru.alrevo.documents.data

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface IDocService {
    /**
     * The file part may be null, and Retrofit leaves a null part out of the body.
     */
    @Multipart
    @POST("{locale}/document/upload/any/")
    fun uploadDocument(@Path("locale") locale: String,
                       @Part desc: MultipartBody.Part,
                       @Part file: MultipartBody.Part?
    ): Observable<ResponseBody>

    @GET("{locale}/accounts/sumsub/token")
    fun sumSubToken(@Path("locale") locale: String): Observable<ResponseBody>
}

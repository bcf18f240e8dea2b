/*
 * Retrofit interface with two form-encoded POST calls, each sending an installation id and a
 * single parameters string. One registers an install and the other reports attribution, and both
 * return an RxJava Observable.
 */
package ru.alrevo.analytics.mobstat.network

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IMobstatService {

    @FormUrlEncoded
    @POST("register/install")
    fun registerInstall(
        @Field("appInstallationId") appInstallationId: String,
        @Field("parameters") parameters: String
    ): Observable<Any>

    /**
     * Takes the same form fields as registerInstall and differs only in the endpoint path.
     */
    @FormUrlEncoded
    @POST("register/af_attribution")
    fun registerInstallConversion(
        @Field("appInstallationId") appInstallationId: String,
        @Field("parameters") parameters: String
    ): Observable<Any>

}

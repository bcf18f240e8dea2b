/*
 * Retrofit interface that posts an installation id and a device token as form fields to the
 * register/device_token endpoint and returns an RxJava Observable.
 */
package ru.alrevo.analytics.mobstat.network

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IDeviceRegisterService {

    @FormUrlEncoded
    @POST("register/device_token")
    fun registerFirebaseToken(
        @Field("appInstallationId") appInstallationId: String,
        @Field("deviceToken") deviceToken: String
    ): Observable<Any>
}

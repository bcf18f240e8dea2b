/*
 * Retrofit declarations for endpoints called without an account: a free token fetch in both RxJava
 * and suspend forms, and a form POST for instrument info.
 */
package ru.alrevo.mobile.tradingplatform.network

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

interface UnauthorizedApi {

    /**
     * This is the Single form of getFreeToken, with the same URL, headers and query.
     */
    @GET("{locale}/accounts/free/token")
    fun getFreeTokenOld(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String,
        @Query("blocked") blocked: String,
    ): Single<AuthTokenResponse>

    @GET("{locale}/accounts/free/token")
    suspend fun getFreeToken(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String,
        @Query("blocked") blocked: String,
    ): AuthTokenResponse

    /**
     * All instruments travel in one form field as a single string, and the reply is parsed into a
     * list.
     */
    @POST("{locale}/instruments/info")
    @FormUrlEncoded
    fun instrumentsInfo(
        @Path("locale") locale: String,
        @Field("instruments") instruments: String
    ): Single<List<InstrumentInfoResponse>>


}

/*
 * Retrofit endpoint declarations for account operations: listing trading accounts, fetching
 * account tokens and client info, checking activation, and changing a demo balance. Each path
 * begins with a locale segment. Several endpoints are declared twice, once as an RxJava Observable
 * or Single and once as a suspend function. The Rx forms often return a raw ResponseBody that the
 * caller must parse, while the suspend forms return parsed response types.
 */
package ru.alrevo.mobile.tradingplatform.network

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.network.response.AccountActivationStateResponse
import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse

interface AuthorizedApi {

    /**
     * The fields go in a form-encoded body, and Retrofit leaves out any field whose value is null,
     * so a null platformType or accountNumber is simply not sent.
     */
    @FormUrlEncoded
    @POST("{locale}/accounts/trading/edit/balance/")
    fun changeDemoBalance(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String?,
        @Field("accountNumber") accountNumber: String?,
        @Field("balance") balance: String,
    ): Observable<ResponseBody>

    /**
     * Retrofit binds path parameters by name, so the parameter order does not need to match the
     * template, where platformType comes before accountId.
     */
    @GET("{locale}/accounts/{platformType}/{accountId}/activated")
    fun getAccountActivationState(
        @Path("locale") locale: String,
        @Path("accountId") accountId: String,
        @Path("platformType") platformType: String,
    ): Single<AccountActivationStateResponse>

    /**
     * Retrofit drops null query values, so passing null for every filter requests the list with no
     * query string.
     */
    @GET("{locale}/accounts/trading/")
    suspend fun getAllTradingAccounts(
        @Path("locale") locale: String,
        @Query("isShownAtMainPage") isShownAtMainPage: Int?,
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("isDemo") isDemo: Int?
    ): TradingAccountsResponse


    /**
     * Retrofit rejects a null path value, so callers must supply an accountId even though the type
     * allows null.
     */
    @GET("{locale}/accounts/{accountId}/{isDemo}/token")
    suspend fun getAuthToken(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String,
        @Path("accountId") accountId: String?,
        @Path("isDemo") isDemo: Int,
    ): AuthTokenResponse

    /**
     * This hits the same URL as getAuthToken but returns the raw body through an Observable, and
     * accountId cannot be null here.
     */
    @GET("{locale}/accounts/{accountId}/{isDemo}/token")
    fun getAuthTokenOld(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String,
        @Path("accountId") accountId: String,
        @Path("isDemo") isDemo: Int,
    ): Observable<ResponseBody>


    @GET("{locale}/accounts/client_info/")
    suspend fun getClientInfo(
        @Path("locale") locale: String,
    ): ClientInfoResponse

    /**
     * This has the same URL and query as getAllTradingAccounts, but the caller receives an
     * unparsed ResponseBody.
     */
    @GET("{locale}/accounts/trading/")
    fun getTradingAccounts(
        @Path("locale") locale: String,
        @Query("isShownAtMainPage") isShownAtMainPage: Int?,
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("isDemo") isDemo: Int?
    ): Observable<ResponseBody>

    /**
     * This has the same request as changeDemoBalance, but it returns nothing, so the caller only
     * learns of success or a thrown error.
     */
    @FormUrlEncoded
    @POST("{locale}/accounts/trading/edit/balance/")
    suspend fun updateDemoAccountBalance(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String?,
        @Field("accountNumber") accountNumber: String?,
        @Field("balance") balance: String,
    )


}

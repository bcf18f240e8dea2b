/*
 * Declares Retrofit endpoints for personal-account features: balance, trading and transitory
 * account lists, payment history, auth tokens, account edits, activation status and account
 * opening. Most methods return an Observable of a raw ResponseBody and leave parsing to the
 * caller. The two suspend functions return parsed models, so the Retrofit instance needs a
 * matching converter. All paths are relative and resolve against that instance's base URL.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse
import ru.alrevo.payment.model.network.response.AuthTokenForWebView
import ru.alrevo.payment.network.manager.UserAgent

interface IPersonalNetworkService {

    @GET("accounts/client_info/")
    fun getBalance(): Observable<ResponseBody>

    /**
     * Retrofit drops a query parameter whose value is null, so passing null leaves that filter out
     * of the request.
     */
    @GET("accounts/trading/")
    fun getTrading(
        @Query("isShownAtMainPage") isShownAtMainPage: Int?,
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("isDemo") isDemo: Int?
    ): Observable<ResponseBody>

    @GET("accounts/transitory/")
    fun getTransitory(): Observable<ResponseBody>

    /**
     * "~json" is a literal part of the path, not a placeholder.
     */
    @GET("payment/history/list/~json")
    fun getHistoryList(
        @Query("page") page: Int,
        @Query(value = "account") account: String
    ): Observable<ResponseBody>

    @POST("private/auth_token/")
    fun authToken(): Observable<ResponseBody>

    /**
     * Balance is sent as a String, so the caller decides how it is formatted.
     */
    @FormUrlEncoded
    @POST("accounts/trading/edit/balance/")
    fun changeDemoBalance(
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("balance") balance: String
    ): Observable<ResponseBody>

    /**
     * A null confirmCode is left out of the form body, so callers can send the request with or
     * without a code.
     */
    @FormUrlEncoded
    @POST("accounts/trading/edit/leverage/")
    fun changeLeverage(
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("leverage") leverage: Int,
        @Field("confirmCode") confirmCode: String? = null
    ): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("accounts/trading/edit/password/")
    fun changePass(
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("password") password: String,
        @Field("confirmCode") confirmCode: String? = null
    ): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("accounts/trading/edit/show_at_main_page/")
    fun showAtMainPage(
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("show") show: Int
    ): Observable<ResponseBody>

    /**
     * Uses the same path as openAccountPost but with GET, so the HTTP method decides which action
     * runs.
     */
    @GET("open_account/")
    fun openAccount(): Observable<ResponseBody>

    /**
     * A null balance drops the field; a non-null Double is written with its toString, so 1000 is
     * sent as "1000.0".
     */
    @FormUrlEncoded
    @POST("open_account/")
    fun openAccountPost(
        @Field("account") accName: String,
        @Field("currency") currency: String,
        @Field("balance") balance: Double?
    ): Observable<ResponseBody>


    /**
     * Both segments are percent-encoded before they are placed into the path.
     */
    @GET("accounts/{platformType}/{accountId}/activated")
    fun accountActivationStatus(
        @Path("platformType") platformType: String,
        @Path("accountId") accountId: String
    ): Observable<ResponseBody>

    /**
     * Same form endpoint as openAccountPost, but the balance is never null, so the field is always
     * sent. The reply is parsed into OpenNewAccResponse instead of a raw body.
     */
    @FormUrlEncoded
    @POST("open_account/")
    suspend fun openDefaultDemoAccount(
        @Field("account") accName: String,
        @Field("currency") currency: String,
        @Field("balance") balance: Double
    ): OpenNewAccResponse

    /**
     * The converter serialises the UserAgent object as the request body.
     */
    @POST("private/auth_token/")
    suspend fun geAuthorizationTokenWithUserAgent(
        @Body body: UserAgent
    ): AuthTokenForWebView
}

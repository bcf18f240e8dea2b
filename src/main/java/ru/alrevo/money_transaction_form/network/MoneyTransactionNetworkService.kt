/*
 * Declares the Retrofit endpoints behind MoneyTransactionNetworkManager. Most paths begin with a
 * {locale} segment and resolve against the Retrofit base URL, while getConfirmCode and
 * getProtectionInfo take a full @Url from the caller. Form POSTs take several @FieldMap maps,
 * which Retrofit merges into one URL-encoded body, so a key repeated across maps is sent twice.
 * Nearly every call returns a raw ResponseBody for the manager to check and parse;
 * finalizeTransfer instead relies on the configured converter.
 */
package ru.alrevo.money_transaction_form.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.alrevo.money_transaction_form.network.response.FinalizeTransferResponse

interface MoneyTransactionNetworkService {

    @GET("{locale}/accounts/trading/")
    fun getTradingAccounts(@Path("locale") locale: String?,
                           @Query("isDemo") isDemo: Int?): Observable<ResponseBody>

    @GET("{locale}/accounts/transitory/")
    fun getTransitoryAccounts(@Path("locale") locale: String?): Observable<ResponseBody>

    @GET("{locale}/multiform/methods/external/")
    fun getExternalMethodList(@Path("locale") locale: String?,
                              @Query("platformType") platformType: String,
                              @Query("transferType") transferType: String?,
                              @Query("accountNumber") accountNumber: String?,
                              @Query("accountType") accountType: String?): Observable<ResponseBody>

    @GET("{locale}/multiform/methods/internal/")
    fun getInternalMethodList(@Path("locale") locale: String?,
                              @Query("platformType") platformType: String,
                              @Query("transferType") transferType: String?,
                              @Query("accountNumber") accountNumber: String?,
                              @Query("accountType") accountType: String?): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("{locale}/multiform/calculate/")
    fun calculate(@Path("locale") locale: String?,
                  @FieldMap srcMethod: Map<String, String>,
                  @FieldMap dstMethod: Map<String, String>,
                  @FieldMap transferType: Map<String, String>): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("{locale}/multiform/direction/validate/")
    fun validate(@Path("locale") locale: String?,
                 @FieldMap srcMethod: Map<String, String>,
                 @FieldMap dstMethod: Map<String, String>,
                 @FieldMap transferType: Map<String, String>): Observable<ResponseBody>

    /**
     * isTransit and currency carry Int values, which Retrofit converts to strings in the body.
     */
    @FormUrlEncoded
    @POST("{locale}/multiform/fields/list/")
    fun fieldList(@Path("locale") locale: String?,
                  @FieldMap transferType: Map<String, String>,
                  @FieldMap type: Map<String, String>,
                  @FieldMap isTransit: Map<String, Int>,
                  @FieldMap currency: Map<String, Int>): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("{locale}/multiform/fields/validate/")
    fun validateFields(@Path("locale") locale: String?,
                       @FieldMap srcMethod: Map<String, String>,
                       @FieldMap dstMethod: Map<String, String>,
                       @FieldMap fields: Map<String, String>,
                       @FieldMap transferType: Map<String, String>): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("{locale}/multiform/method/info/")
    fun getImportantInfo(@Path("locale") locale: String?,
                         @FieldMap srcMethod: Map<String, String>,
                         @FieldMap dstMethod: Map<String, String>,
                         @FieldMap transferType: Map<String, String>): Observable<ResponseBody>

    /**
     * The type path segment selects the create variant. code goes into the query string rather
     * than the form body and is left out when null.
     */
    @FormUrlEncoded
    @POST("{locale}/multiform/transfer/create/{type}/")
    fun createTransfer(@Path("type") type: String,
                       @Path("locale") locale: String?,
                       @FieldMap srcMethod: Map<String, String>,
                       @FieldMap dstMethod: Map<String, String>,
                       @FieldMap transferType: Map<String, String>,
                       @FieldMap session: Map<String, String>,
                       @Query("code") code: String?): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("{locale}/multiform/session/finalize/")
    fun finalizeTransfer(@Path("locale") locale: String,
                         @FieldMap transferID: Map<String, String>,
                         @FieldMap transferType: Map<String, String>,
                         @FieldMap transferAlias: Map<String, String>): Observable<FinalizeTransferResponse>

    @FormUrlEncoded
    @POST
    fun getConfirmCode(@Url url: String,
                       @Field("deliveryOption") deliveryOption: String,
                       @Field("captcha") captcha: String?): Observable<ResponseBody>

    /**
     * Not form-encoded, so this POST carries no body fields.
     */
    @POST
    fun getProtectionInfo(@Url url: String): Observable<ResponseBody>

    @POST("{locale}/private/auth_token/")
    fun geAuthorizationToken(@Path("locale") locale: String?): Observable<ResponseBody>

    /**
     * SHA1 receives one of the manager's fixed per-transaction values.
     */
    @POST("{locale}/protection/info/{SHA1}/")
    fun postProtectionInfo(@Path("locale") locale: String?,
                           @Path("SHA1") sha1: String): Observable<ResponseBody>
}

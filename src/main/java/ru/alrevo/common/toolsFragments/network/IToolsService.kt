/*
 * Retrofit interface for support contacts, requesting a confirmation code, and changing a trading
 * account's leverage, password or phone password. Every path begins with the locale segment, and
 * every call returns the raw response body as an Observable, so parsing is left to the caller.
 */
package ru.alrevo.common.toolsFragments.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IToolsService {

    /**
     * The country operator and phone codes travel as headers, not as query parameters.
     */
    @GET("{locale}/contacts/support")
    fun contacts(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String
    ): Observable<ResponseBody>

    /**
     * The captcha fields default to null, and Retrofit omits null form fields, so a plain call
     * sends only typeTemplate and sendType.
     */
    @POST("{locale}/accounts/trading/code/")
    @FormUrlEncoded
    fun receiveCode(
        @Header("x-signature") signatureId: String,
        @Path("locale") locale: String,
        @Field("typeTemplate") typeTemplate: String,
        @Field("sendType") sendType: String,
        @Field("imgcaptcha") captcha: String? = null,
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null
    ): Observable<ResponseBody>

    /**
     * confirmCode defaults to null and is then left out of the form.
     */
    @POST("{locale}/accounts/trading/edit/leverage/")
    @FormUrlEncoded
    fun changeLeverage(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("leverage") leverage: Int,
        @Field("confirmCode") confirmCode: String? = null
    ): Observable<ResponseBody>

    @POST("{locale}/accounts/trading/edit/password/")
    @FormUrlEncoded
    fun changePass(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("password") password: String,
        @Field("confirmCode") confirmCode: String? = null
    ): Observable<ResponseBody>

    /**
     * Sends the phone password under the same password field as changePass; only the endpoint path
     * tells them apart.
     */
    @POST("{locale}/accounts/trading/edit/password_phone/")
    @FormUrlEncoded
    fun changePhonePass(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("password") phonePassword: String,
        @Field("confirmCode") confirmCode: String? = null
    ): Observable<ResponseBody>
}

/*
 * Declares the Retrofit endpoints of the authorization flow: login, logout, password change and
 * reset, pin code handling, and second-step confirmation. Every call is a form-encoded POST whose
 * path begins with a locale segment. Each method receives the locale twice, once for the path and
 * once as a use_locale form field. Results arrive as RxJava Observables of AuthResponse, except
 * logout, which returns Response. Retrofit leaves null form fields out of the body, so nullable
 * parameters defaulting to null are sent only when a caller sets them.
 */
package ru.alrevo.personal_account.components.authorization.common.network

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.Response

interface IAuthService {
    /**
     * client_token and appinstallationid may be null and are then omitted. Of the captcha fields,
     * only the ones the caller fills are sent.
     */
    @FormUrlEncoded
    @POST("{use_locale}/login/")
    fun login(@Field("login") login: String, @Field("password") password: String,
              @Field("client_token") clientToken: String?, @Field("mobile_application_id") mobAppId: Int,
              @Field("appinstallationid") appInstallId: String?, @Field("use_locale") locale2: String, @Path("use_locale") locale: String,
              @Field("imgcaptcha") captcha: String? = null,
              @Field("captcha_challenge") captchaChallenge: String? = null,
              @Field("captcha_seccode") captchaSeccode: String? = null,
              @Field("captcha_validate") captchaValidate: String? = null,
              @Field("captcha_hash") captchaHash: String? = null): Observable<AuthResponse>

    /**
     * Only the locale is sent. The result is a Response, which has its own handleResponse overload
     * that applies no routing.
     */
    @FormUrlEncoded
    @POST("{use_locale}/logout/")
    fun logout(@Field("use_locale") locale2: String, @Path("use_locale") locale: String): Observable<Response>


    /**
     * The code field is spelled confirmCode here and in secondStepComplete, but confirm_code in
     * resetPasswordChange. Each spelling must stay exactly as written, because it is the form
     * field name sent in the request.
     */
    @FormUrlEncoded
    @POST("{use_locale}/new_password/change/")
    fun newPasswordChange(@Field("password") password: String, @Field("password_confirm") passwordConfirm: String,
                          @Field("use_locale") locale2: String, @Path("use_locale") locale: String,
                          @Field("confirmCode") codeConfirm: String? = null): Observable<AuthResponse>

    /**
     * The field here is sendType, while resetPasswordCode sends send_type.
     */
    @FormUrlEncoded
    @POST("{use_locale}/new_password/code/")
    fun newPasswordCode(@Field("sendType") sendType: String, @Field("use_locale") locale2: String,
                        @Path("use_locale") locale: String, @Field("imgcaptcha") captcha: String? = null): Observable<AuthResponse>

    /**
     * Retrofit sends an array field as repeated fields of the same name. For example, [1, 2]
     * becomes pin_code_types=1&pin_code_types=2.
     */
    @FormUrlEncoded
    @POST("{use_locale}/pin_code/invalidate/")
    fun pinCodeInvalidate(@Field("pin_code_types") codeTypes: Array<Int>, @Field("use_locale") locale2: String,
                          @Path("use_locale") locale: String): Observable<AuthResponse>

    /**
     * Unlike login, clientToken is non-null here, so it is always sent. The pin type is passed as
     * an Int.
     */
    @FormUrlEncoded
    @POST("{use_locale}/pin_code/login/")
    fun pinCodeLogin(@Field("client_token") clientToken: String, @Field("pin_code") code: String, @Field("pin_code_type") codeType: Int,
                     @Field("appinstallationid") appInstallId: String?, @Field("use_locale") locale2: String,
                     @Path("use_locale") locale: String): Observable<AuthResponse>

    /**
     * Both pin_code and pin_code_confirm are sent along with the type number. Nothing in this
     * declaration compares them.
     */
    @FormUrlEncoded
    @POST("{use_locale}/pin_code/update/")
    fun pinCodeUpdate(@Field("pin_code") code: String, @Field("pin_code_confirm") confirmCode: String,
                      @Field("pin_code_type") codeType: Int, @Field("use_locale") locale2: String,
                      @Path("use_locale") locale: String): Observable<AuthResponse>

    /**
     * The installation is identified through the x-appinstallationid and x-signature headers, both
     * non-null. login sends appinstallationid as a form field instead.
     */
    @FormUrlEncoded
    @POST("{use_locale}/reset_password/change/")
    fun resetPasswordChange(@Header("x-appinstallationid") applicationId: String, @Header("x-signature") signatureId: String,
                            @Field("account") account: String, @Field("password") password: String, @Field("password_confirm") passwordConfirm: String,
                            @Field("confirm_code") codeConfirm: String, @Field("use_locale") locale2: String,
                            @Path("use_locale") locale: String): Observable<AuthResponse>

    /**
     * Uses the same two headers as resetPasswordChange. The captcha fields, all optional, follow
     * the required account and send_type.
     */
    @FormUrlEncoded
    @POST("{use_locale}/reset_password/code/")
    fun resetPasswordCode(@Header("x-appinstallationid") applicationId: String, @Header("x-signature") signatureId: String,
                          @Field("account") account: String, @Field("send_type") sendType: String,
                          @Field("use_locale") locale2: String,
                          @Path("use_locale") locale: String,
                          @Field("captcha_challenge") captchaChallenge: String? = null,
                          @Field("captcha_seccode") captchaSeccode: String? = null,
                          @Field("captcha_validate") captchaValidate: String? = null,
                          @Field("captcha_hash") captchaHash: String? = null,
                          @Field("imgcaptcha") captcha: String? = null): Observable<AuthResponse>

    /**
     * The path parameter is named useLocale but binds the same {use_locale} segment as the other
     * methods.
     */
    @FormUrlEncoded
    @POST("{use_locale}/second_step/code/")
    fun secondStepCode(@Field("use_locale") locale2: String, @Path("use_locale") useLocale: String,
                       @Field("captcha_challenge") captchaChallenge: String? = null,
                       @Field("captcha_seccode") captchaSeccode: String? = null,
                       @Field("captcha_validate") captchaValidate: String? = null,
                       @Field("captcha_hash") captchaHash: String? = null): Observable<AuthResponse>

    /**
     * Sends only the confirmation code and the locale.
     */
    @FormUrlEncoded
    @POST("{use_locale}/second_step/complete/")
    fun secondStepComplete(@Field("confirmCode") confirmCode: String,
                           @Field("use_locale") locale2: String, @Path("use_locale") locale: String): Observable<AuthResponse>

}

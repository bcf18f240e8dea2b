/*
 * Declares the Retrofit endpoints for login, two-step confirmation, PIN-code login and update, and
 * logout. Each one is a suspend call that posts a form-encoded body. The locale goes out twice: it
 * is substituted into the URL path through {use_locale} and also sent as a use_locale form field,
 * so callers pass it to both parameters. Every call except logout returns AuthResponse, and logout
 * returns BaseResponse.
 */
package ru.alrevo.new_compose_screens.authorization.data

import network.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse

/**
 * Взаимодействие с API авторизации
 */
interface AuthorizationService {

    @POST("{use_locale}/login/")
    @FormUrlEncoded
    suspend fun login(
        @Field("login") login: String?,
        @Field("password") password: String?,
        @Field("client_token") clientToken: String?,
        @Field("mobile_application_id") mobAppId: Int,
        @Field("appinstallationid") appInstallId: String?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        //captcha
        @Field("imgcaptcha") captcha: String? = null,
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null
    ): AuthResponse

    @POST("{use_locale}/second_step/complete/")
    @FormUrlEncoded
    suspend fun secondStepComplete(
        @Field("confirmCode") confirmCode: String?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String
    ): AuthResponse

    /**
     * Unlike in login, client_token and pin_code are non-nullable here, so they are always present
     * in the form. pin_code_type is an Int and is written as its decimal text, e.g. 1 becomes "1".
     */
    @POST("{use_locale}/pin_code/login/")
    @FormUrlEncoded
    suspend fun pinCodeLogin(
        @Field("client_token") clientToken: String,
        @Field("pin_code") code: String,
        @Field("pin_code_type") codeType: Int,
        @Field("appinstallationid") appInstallId: String?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String
    ): AuthResponse

    @POST("{use_locale}/second_step/code/")
    @FormUrlEncoded
    suspend fun secondStepCode(
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null
    ): AuthResponse

    @POST("{use_locale}/pin_code/update/")
    @FormUrlEncoded
    suspend fun pinCodeUpdate(
        @Field("pin_code") code: String,
        @Field("pin_code_confirm") confirmCode: String,
        @Field("pin_code_type") codeType: Int,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String
    ): AuthResponse

    /**
     * Only here is useLocale nullable: a null drops the use_locale field, but the path segment is
     * still required.
     */
    @FormUrlEncoded
    @POST("{use_locale}/logout/")
    suspend fun logout(
        @Field("use_locale") useLocale: String?,
        @Path("use_locale") locale: String
    ): BaseResponse
}

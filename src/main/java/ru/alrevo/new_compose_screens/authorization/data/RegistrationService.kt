/*
 * Declares the Retrofit endpoints for registration, verification-code requests, the registration
 * form, password reset, opening a trading account and geo-IP lookup. Several methods are overloads
 * that post to the same URL with different field sets, so the request body depends on which
 * parameter list the call matches. Every path contains {use_locale}, filled from the locale
 * argument, and most calls repeat it as a use_locale field or query. Captcha and other optional
 * fields default to null, and Retrofit omits null fields, so one declaration serves both a first
 * attempt and a captcha retry.
 */
package ru.alrevo.new_compose_screens.authorization.data

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.alrevo.new_compose_screens.authorization.data.models.GetCodeResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse
import ru.alrevo.personal_account.components.registration.common.network.response.OpenNewAccResponse
import ru.alrevo.personal_account.components.registration.common.network.response.RegisterResponse

/**
 * Взаимодействие с API регистрации
 */
interface RegistrationService {

    /**
     * This is the variant with company, PIN code and password. It sends no use_locale field and no
     * client_type, so the locale reaches the server only through the path.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/register/")
    suspend fun register(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("country") country: String?,
        @Field("company") company: String?,
        @Field("phone") phone: String?,
        @Field("email") email: String?,
        @Field("pin_code") pinCode: String?,
        @Field("agree_to_contact") agreeToContract: String?,
        @Field("password") password: String?,
        @Field("client_token") clientToken: String?,
        @Path("use_locale") locale: String
    ): RegisterResponse

    /**
     * This is the variant with birth date, city and delivery channel. send_type[] expands into one
     * form entry per array element, so a two-element array posts send_type[] twice. client_type
     * defaults to "personal" and is always sent unless the caller overrides it.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/register/")
    suspend fun register(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("birth_date") birthDate: String?,
        @Field("country") country: String?,
        @Field("city") city: String?,
        @Field("city_id") cityId: String?,
        @Field("mobile_phone") mobilePhone: String?,
        @Field("send_type[]") sendType: Array<String>?,
        @Field("email") email: String?,
        @Field("code") code: String?,
        @Field("isClientAgreed") isClientAgreed: String?,
        @Field("is_newsletter_allowed") isNewsletterAllowed: String?,
        @Field("client_token") clientToken: String?,
        @Field("mobile_application_id") mobileApplicationId: String?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        @Field("client_type") clientType: String = "personal"
    ): RegisterResponse

    /**
     * Identical to the previous overload except for first_name_original and last_name_original.
     * The two extra parameters give it a different arity, so a positional call with that many
     * arguments, or a named call that passes firstNameOriginal, resolves here.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/register/")
    suspend fun register(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("first_name_original") firstNameOriginal: String?,
        @Field("last_name_original") lastNameOriginal: String?,
        @Field("birth_date") birthDate: String?,
        @Field("country") country: String?,
        @Field("city") city: String?,
        @Field("city_id") cityId: String?,
        @Field("mobile_phone") mobilePhone: String?,
        @Field("send_type[]") sendType: Array<String>?,
        @Field("email") email: String?,
        @Field("code") code: String?,
        @Field("isClientAgreed") isClientAgreed: String?,
        @Field("is_newsletter_allowed") isNewsletterAllowed: String?,
        @Field("client_token") clientToken: String?,
        @Field("mobile_application_id") mobileApplicationId: String?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        @Field("client_type") clientType: String = "personal"
    ): RegisterResponse

    /**
     * Requests a verification code and sends both the x-appinstallationid and x-signature headers.
     * The destination is set by mobile_phone, email and the send_type[] entries, and any of these
     * that is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/code/")
    suspend fun getCode(
        @Header("x-appinstallationid") applicationId: String,
        @Header("x-signature") signatureId: String,
        @Field("mobile_phone") mobilePhone: String?,
        @Field("email") email: String?,
        @Field("send_type[]") sendType: Array<String>?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        @Field("client_type") clientType: String = "personal",
        //captcha
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
        @Field("imgcaptcha") captcha: String? = null
    ): GetCodeResponse

    /**
     * Hits the same endpoint with the same fields as the signature-only getCode below. Its
     * declared result is Any, so the response body goes to the Retrofit instance's converter
     * without a fixed model type.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/code/")
    suspend fun getCode1(
        @Header("x-signature") signatureId: String,
        @Field("mobile_phone") mobilePhone: String?,
        @Field("email") email: String?,
        @Field("send_type[]") sendType: Array<String>?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        //captcha
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
        @Field("imgcaptcha") captcha: String? = null,
    ): Any

    /**
     * Unlike the first getCode, this overload sends no x-appinstallationid header and no
     * client_type field. Kotlin tells the two apart by their parameter lists, since the first one
     * starts with two header strings.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/code/")
    suspend fun getCode(
        @Header("x-signature") signatureId: String,
        @Field("mobile_phone") mobilePhone: String?,
        @Field("email") email: String?,
        @Field("send_type[]") sendType: Array<String>?,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        //captcha
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
        @Field("imgcaptcha") captcha: String? = null,
    ): GetCodeResponse

    /**
     * balance is a Double and is posted in its string form, e.g. 100.0 is sent as "100.0". Unlike
     * most calls here, no use_locale field is sent.
     */
    @FormUrlEncoded
    @POST("{use_locale}/open_account/")
    suspend fun openTradingAccount(
        @Path("use_locale") locale: String,
        @Field("account") accName: String,
        @Field("currency") currency: String,
        @Field("balance") balance: Double
    ): OpenNewAccResponse

    /**
     * The version header is non-null and so always present. The only form field posted is
     * use_locale.
     */
    @FormUrlEncoded
    @POST("{use_locale}/registration/form/")
    suspend fun getForm(
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        @Header("version") version: String
    ): FormResponse

    /**
     * Posts the new password, its confirmation and confirm_code for one account, and requires both
     * identifying headers.
     */
    @FormUrlEncoded
    @POST("{use_locale}/reset_password/change/")
    suspend fun resetPasswordChange(
        @Header("x-appinstallationid") applicationId: String,
        @Header("x-signature") signatureId: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("password_confirm") passwordConfirm: String,
        @Field("confirm_code") codeConfirm: String,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
    ): AuthResponse

    /**
     * Here send_type is a single string field, not the send_type[] array used by the registration
     * code requests.
     */
    @FormUrlEncoded
    @POST("{use_locale}/reset_password/code/")
    suspend fun resetPasswordCode(
        @Header("x-appinstallationid") applicationId: String,
        @Header("x-signature") signatureId: String,
        @Field("account") account: String,
        @Field("send_type") sendType: String,
        @Field("use_locale") useLocale: String,
        @Path("use_locale") locale: String,
        //captcha
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
    ): AuthResponse

    /**
     * This is a GET request, so the locale goes into the URL twice: once as the path segment and
     * once as a use_locale query parameter.
     */
    @GET("{use_locale}/registration/get_geo_ip_data/")
    suspend fun getGeoIpData(
        @Path("use_locale") locale: String,
        @Query("use_locale") useLocale: String
    ): GeoIPResponse
}

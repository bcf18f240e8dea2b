/*
 * Declares the Retrofit endpoints of registration: loading the form and geo-IP data, city
 * autocomplete, email validation, requesting a code and submitting the registration. Each returns
 * an RxJava Observable. Every path starts with the locale segment, and most calls repeat the
 * locale as a form field or query parameter. The code returned by getCode has no typed slot of its
 * own but is passed back through register's code field.
 */
package ru.alrevo.personal_account.components.registration.common.network

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.personal_account.components.registration.common.network.response.EmailValidationResponse
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse
import ru.alrevo.personal_account.components.registration.common.network.response.RegisterResponse

interface IRegService {
    /**
     * The locale fills the path segment and is also posted as a form field. version travels as a
     * header rather than in the body.
     */
    @POST("{use_locale}/registration/form/")
    @FormUrlEncoded
    fun getForm(
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String,
        @Header("version") version: String
    ): Observable<FormResponse>

    /**
     * A GET request, so the second copy of the locale goes into the query string instead of a form
     * field.
     */
    @GET("{use_locale}/registration/get_geo_ip_data/")
    fun getGeoIpData(
        @Path("use_locale") useLocale: String,
        @Query("use_locale") useLocaleField: String
    ): Observable<GeoIPResponse>

    /**
     * The response type is Any, so callers must interpret the autocomplete payload themselves.
     * Country and query are sent as query parameters next to the locale.
     */
    @GET("{use_locale}/registration/autocomplete/")
    fun findCities(
        @Path("use_locale") useLocale: String,
        @Query("use_locale") useLocaleField: String,
        @Query("country") country: String,
        @Query("query") query: String
    ): Observable<Any>

    @POST("{use_locale}/registration/validation/email/")
    @FormUrlEncoded
    fun checkEmail(
        @Field("email") email: String,
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String
    ): Observable<EmailValidationResponse>

    /**
     * Retrofit sends one send_type[] pair per array element, so several channels can be requested
     * in one call. Null captcha fields are left out of the body, so they appear only when
     * supplied. This overload also sends the installation-id header and client_type, which
     * defaults to "personal".
     */
    @POST("{use_locale}/registration/code/")
    @FormUrlEncoded
    fun getCode(
        @Header("x-appinstallationid") applicationId: String,
        @Header("x-signature") signatureId: String,
        @Field("mobile_phone") mobilePhone: String,
        @Field("email") email: String,
        @Field("send_type[]") sendType: Array<String>,
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String,
        @Field("client_type") clientType: String? = "personal",
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
        @Field("imgcaptcha") captcha: String? = null,
    ): Observable<RegisterResponse>

    /**
     * Same endpoint and form fields as the overload above, but without the installation-id header
     * and without client_type.
     */
    @POST("{use_locale}/registration/code/")
    @FormUrlEncoded
    fun getCode(
        @Header("x-signature") signatureId: String,
        @Field("mobile_phone") mobilePhone: String,
        @Field("email") email: String,
        @Field("send_type[]") sendType: Array<String>,
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String,
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null,
        @Field("imgcaptcha") captcha: String? = null,
    ): Observable<RegisterResponse>

    /**
     * Takes flags in the same string forms UserCredentialModel produces, such as "on"/"off" for
     * is_newsletter_allowed. The code field carries the confirmation code, and client_type
     * defaults to "personal".
     */
    @POST("{use_locale}/registration/register/")
    @FormUrlEncoded
    fun register(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("birth_date") birthDate: String,
        @Field("country") country: String,
        @Field("citizenship") countryCitizenship: String,
        @Field("country_of_residence") countryOfResidence: String,
        @Field("city") city: String,
        @Field("city_id") cityId: String,
        @Field("mobile_phone") mobilePhone: String,
        @Field("send_type[]") sendType: Array<String>,
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("isClientAgreed") isClientAgreed: String,
        @Field("is_newsletter_allowed") isNewsletterAllowed: String,
        @Field("client_token") clientToken: String,
        @Field("mobile_application_id") mobileApplicationId: String,
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String,
        @Field("partner_id") partnerId: String,
        @Field("client_type") clientType: String = "personal"
    ): Observable<RegisterResponse>

    /**
     * Same fields as register, plus first_name_original and last_name_original, which correspond
     * to the orFirstName and orLastName values UserCredentialModel collects.
     */
    @POST("{use_locale}/registration/register/")
    @FormUrlEncoded
    fun registerRuCh(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("first_name_original") firstNameOriginal: String,
        @Field("last_name_original") lastNameOriginal: String,
        @Field("birth_date") birthDate: String,
        @Field("country") country: String,
        @Field("citizenship") countryCitizenship: String,
        @Field("country_of_residence") countryOfResidence: String,
        @Field("city") city: String,
        @Field("city_id") cityId: String,
        @Field("mobile_phone") mobilePhone: String,
        @Field("send_type[]") sendType: Array<String>,
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("isClientAgreed") isClientAgreed: String,
        @Field("is_newsletter_allowed") isNewsletterAllowed: String,
        @Field("client_token") clientToken: String,
        @Field("mobile_application_id") mobileApplicationId: String,
        @Field("use_locale") useLocaleField: String,
        @Path("use_locale") useLocale: String,
        @Field("partner_id") partnerId: String,
        @Field("client_type") clientType: String = "personal",
    ): Observable<RegisterResponse>

    /**
     * A separate overload that posts company, phone, pin_code, agree_to_contact and password
     * instead of birth date, city and code. It sends no use_locale form field, only the path
     * locale.
     */
    @POST("{use_locale}/registration/register/")
    @FormUrlEncoded
    fun register(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("country") country: String,
        @Field("citizenship") countryCitizenship: String,
        @Field("country_of_residence") countryOfResidence: String,
        @Field("company") company: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("pin_code") pinCode: String,
        @Field("agree_to_contact") agreeToContract: String,
        @Field("password") password: String,
        @Field("client_token") clientToken: String,
        @Path("use_locale") useLocale: String
    ): Observable<RegisterResponse>
}

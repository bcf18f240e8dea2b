/*
 * Wraps the registration network service for the registration screens. Each method forwards one
 * call to IRegService, filling in the app locale, the version name, the installation id, the
 * client token and the mobile app id from AppConfig, so callers supply only user data. Results
 * stay RxJava Observables. getGeoIp patches the geo payload before emitting it, while getCode and
 * register pass each raw response through handleResponse to produce a RoutePrediction. The class
 * keeps no mutable state and reads the config values at the moment of each call.
 */
package ru.alrevo.personal_account.components.registration.common

import io.reactivex.Observable
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.components_sdk.localeIsRuCh
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.utils.stringOf
import ru.alrevo.common.utils.toSha1
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.common.network.IRegService
import ru.alrevo.personal_account.components.registration.common.network.dto.City
import ru.alrevo.personal_account.components.registration.common.network.dto.Country
import ru.alrevo.personal_account.components.registration.common.network.dto.Data
import ru.alrevo.personal_account.components.registration.common.network.response.EmailValidationResponse
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse
import ru.alrevo.personal_account.components.registration.common.network.response.RegisterResponse
import ru.alrevo.personal_account.components.registration.reg_code.RegCodeThrough

/**
 * Because the config is read on every call rather than cached, a changed locale or token affects
 * the very next request.
 */
class RegistrationInteractor(
    private val service: IRegService,
    private val appConfig: AppConfig,
    private val accountNetConfig: AccountNetConfig
) {

    fun getForm(): Observable<FormResponse> {
        // The same app locale fills two separate service parameters, followed by the static
        // version name from the AppConfig companion.
        return service.getForm(
                appConfig.localeApp,
                appConfig.localeApp,
                AppConfig.versionName
        )
    }

    fun getGeoIp(): Observable<GeoIPResponse> {
        // The null checks run before the isBroken checks because the later steps dereference with
        // !!, which would throw on a null country or city.
        return service.getGeoIpData(appConfig.localeApp, appConfig.localeApp)
            .map { response ->
                // Replace missing or broken geo data with safe defaults
                if (response.data == null) response.data = Data()
                if (response.data!!.country == null) response.data!!.country = Country.createSafe()
                if (response.data!!.city == null) response.data!!.city = City.createSafe()
                // Example: data is present, country is null and city is broken. The null check
                // installs a country from createSafe, which then passes the broken check, and the
                // city broken check swaps in City.createSafe.
                if (response.data!!.country!!.isBroken()) response.data!!.country = Country.createSafe()
                if (response.data!!.city!!.isBroken()) response.data!!.city = City.createSafe()
                response
            }
    }

    fun findCities(country: String, query: String): Observable<Any> {
        // The service result is emitted as Any, so subscribers must cast it to whatever shape they
        // expect.
        return service.findCities(appConfig.localeApp, appConfig.localeApp, country, query)
    }
    fun checkEmail(email: String): Observable<EmailValidationResponse> {
        return service.checkEmail(
                email,
                appConfig.localeApp,
                appConfig.localeApp
        )
    }

    /**
     * When newCaptcha is null, its four captcha fields are sent as nulls, and oldCaptcha always
     * goes as the final argument.
     */
    fun getCode(model: UserCredentialModel, oldCaptcha: String? = null, newCaptcha: GeeTestChallenge? = null): Observable<RoutePrediction<RegisterResponse>> {
        // A null installation id is sent as an empty string in the first argument. The channel
        // array asks for the code via both "sms" and "email", the lowercased enum names.
        return service.getCode(
                appConfig.appInstallationId ?: "",
                (appConfig.appInstallationId + "todo").toSha1(),
                model.mobilePhone,
                model.email,
                arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                appConfig.localeApp,
                appConfig.localeApp,
                null,
                newCaptcha?.captchaChallenge,
                newCaptcha?.captchaSeccode,
                newCaptcha?.captchaValidate,
                newCaptcha?.captchaHash,
                oldCaptcha
        ).flatMap { Observable.just(handleResponse(it)) }
    }

    /**
     * Both branches send the same channel list, replace a null client token with an empty string,
     * and convert mobileAppId through stringOf.
     */
    fun register(
        model: UserCredentialModel,
        receivedCode: String
    ): Observable<RoutePrediction<RegisterResponse>> {
        //route to another api method for ru/ch and ua locales
        return if (appConfig.localeIsRuCh() || appConfig.localeIsUa()) {
            // Only this branch also sends orFirstName and orLastName, and it places them right
            // after the plain names.
            service.registerRuCh(
                    model.firstName,
                    model.lastName,
                    model.orFirstName,
                    model.orLastName,
                    model.birthDate,
                    model.country,
                    model.countryCitizenship,
                    model.countryOfResidence,
                    model.city,
                    model.cityId,
                    model.mobilePhone,
                    arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                    model.email,
                    receivedCode,
                    model.isClientAgreed,
                    model.isNewsLetterAllowed,
                    appConfig.clientToken ?: "",
                    stringOf(appConfig.mobileAppId),
                    appConfig.localeApp,
                    appConfig.localeApp,
                    model.partnerId
            ).flatMap { Observable.just(handleResponse(it)) }
        } else service.register(
                model.firstName,
                model.lastName,
                model.birthDate,
                model.country,
                model.countryCitizenship,
                model.countryOfResidence,
                model.city,
                model.cityId,
                model.mobilePhone,
                arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                model.email,
                receivedCode,
                model.isClientAgreed,
                model.isNewsLetterAllowed,
                appConfig.clientToken ?: "",
                stringOf(appConfig.mobileAppId),
                appConfig.localeApp,
                appConfig.localeApp,
                model.partnerId
        ).flatMap { Observable.just(handleResponse(it)) }
    }

    /**
     * Reads the configured captcha URL directly and makes no network request.
     */
    fun getCaptchaUrl() = accountNetConfig.registrationCaptchaUrl
}

/*
 * Wraps the auth service calls that the login screen needs. login and logout send locale data from
 * AppConfig, and login also sends the client token and app identifiers. Each raw response is
 * mapped through handleResponse into a RoutePrediction. login accepts either an old-style string
 * captcha or a challenge object, whose four fields are sent separately, and both default to null.
 * logout clears the HTTP client's cookies once its stream completes.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import io.reactivex.Observable

import ru.alrevo.AppConfig
import ru.alrevo.common.mvpir.IInteractor
import ru.alrevo.common.network.SdkOkClient
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.Response
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class LoginPassInteractor(
    private val authService: IAuthService,
    private val appConfig: AppConfig,
    private val accountNetConfig: AccountNetConfig
) : IInteractor {


    fun login(
        login: String,
        pass: String,
        oldCaptcha: String? = null,
        newCaptcha: GeeTestChallenge? = null
    ): Observable<RoutePrediction<AuthResponse>> {

        // The !! on clientToken and appInstallationId throws NullPointerException when either is
        // null. localeApp is passed twice.
        val observable = authService.login(
            login,
            pass,
            appConfig.clientToken!!,
            appConfig.mobileAppId,
            appConfig.appInstallationId!!,
            appConfig.localeApp, appConfig.localeApp, oldCaptcha,
            newCaptcha?.captchaChallenge,
            newCaptcha?.captchaSeccode,
            newCaptcha?.captchaValidate,
            newCaptcha?.captchaHash

        )
        // Each response becomes exactly one RoutePrediction. Errors from the service pass through
        // unchanged.
        return observable.flatMap { response -> Observable.just(handleResponse(response)) }
    }

    fun logout(): Observable<RoutePrediction<Response>> {
        val observable =
            authService.logout(appConfig.localeApp, appConfig.localeApp).doOnComplete {
                SdkOkClient.clearCookies()
            }
        return observable.flatMap { response -> Observable.just(handleResponse(response)) }
    }

    fun getCaptchaUrl(): String {
        // Returns the captcha URL from the account network config unchanged.
        return accountNetConfig.loginCaptchaUrl
    }

    fun getUserAgent(): String {
        return appConfig.userAgent
    }
}

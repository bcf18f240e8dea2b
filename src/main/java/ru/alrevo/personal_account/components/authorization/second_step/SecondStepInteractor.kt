/*
 * Wraps the two second-step auth-service calls, requesting a code and confirming it. Each call
 * passes the app locale twice and maps the raw response through handleResponse into a
 * RoutePrediction.
 */
package ru.alrevo.personal_account.components.authorization.second_step

import io.reactivex.Observable
import ru.alrevo.AppConfig
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class SecondStepInteractor(private val authService: IAuthService, private val appConfig: AppConfig) {
    fun getCode(captcha: GeeTestChallenge?): Observable<RoutePrediction<AuthResponse>> = with(captcha) {
        // With no captcha, all four captcha fields are sent as null through the safe calls on
        // this.
        authService.secondStepCode(appConfig.localeApp, appConfig.localeApp, this?.captchaChallenge, this?.captchaSeccode, this?.captchaValidate, this?.captchaHash)
                .flatMap { Observable.just(handleResponse(it)) }
    }

    /**
     * flatMap with Observable.just acts as a map here: each response becomes exactly one
     * RoutePrediction.
     */
    fun sendCode(confirmCode: String): Observable<RoutePrediction<AuthResponse>> {
        return authService.secondStepComplete(confirmCode, appConfig.localeApp, appConfig.localeApp)
                .flatMap { Observable.just(handleResponse(it)) }
    }
}

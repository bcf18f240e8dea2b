/*
 * Wraps the password change calls of IAuthService. Each call sends appConfig.localeApp in both
 * locale arguments and turns the raw reply into a RoutePrediction through handleResponse, so
 * presenters get the reply together with an optional route. The captcha address comes from
 * AccountNetConfig.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced

import io.reactivex.Observable

import ru.alrevo.AppConfig
import ru.alrevo.common.mvpir.IInteractor
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse

class ChPassInteractor(
    private val authService: IAuthService, private val appConfig: AppConfig,
    private val accountNetConfig: AccountNetConfig
) :
    IInteractor {

    /**
     * captcha defaults to null and is forwarded as is, so a caller without a captcha sends null.
     */
    fun getCode(type: String, captcha: String? = null): Observable<RoutePrediction<AuthResponse>> {
        return authService.newPasswordCode(type, appConfig.localeApp, appConfig.localeApp, captcha)
            .flatMap {
                return@flatMap Observable.just(handleResponse(it))
            }
    }

    fun changePassword(
        pass: String,
        confPass: String,
        code: String? = null
    ): Observable<RoutePrediction<AuthResponse>> {
        return authService.newPasswordChange(pass, confPass, appConfig.localeApp, appConfig.localeApp, code)
            .flatMap {
                return@flatMap Observable.just(handleResponse(it))
            }
    }

    fun getCaptchaUrl(): String {
        return accountNetConfig.changePassCaptchaUrl
    }


}

package ru.alrevo.personal_account.components.authorization.change_pass.reset.code

import io.reactivex.Observable

import java.util.Locale

import ru.alrevo.AppConfig
import ru.alrevo.common.mvpir.IInteractor
import ru.alrevo.common.utils.toSha1
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

/**
 * Each call's response goes through handleResponse and is emitted as a RoutePrediction.
 */
class ResetPassCodeInteractor(
    private val authService: IAuthService,
    private val appConfig: AppConfig,
    val accountNetConfig: AccountNetConfig
) : IInteractor {

    fun getCode(
        login: String,
        authCodeType: AuthCodeThrough,
        oldCaptcha: String? = null,
        newCaptcha: GeeTestChallenge? = null
    ): Observable<RoutePrediction<AuthResponse>> {
        // appSessionId comes only from appInstallationId and a fixed suffix, with no per-request
        // input.
        return authService.resetPasswordCode(
            appId = appConfig.appInstallationId,
            appSessionId = toSha1(appConfig.appInstallationId + "todo"),
            login = login,
            codeType = authCodeType.name.toLowerCase(Locale.ROOT),
            mobileApp = appConfig.localeApp,
            langCode = appConfig.localeApp,
            captchaChallenge = newCaptcha?.captchaChallenge,
            captchaSeccode = newCaptcha?.captchaSeccode,
            captchaValidate = newCaptcha?.captchaValidate,
            captchaId = newCaptcha?.captchaHash,
            captcha = oldCaptcha
        ).flatMap { Observable.just(it.handleResponse()) }
    }

    /**
     * The code is sent as smsCode whatever delivery type was chosen; both passwords are passed
     * unchanged.
     */
    fun changePass(
        account: String,
        pass: String,
        confPass: String,
        code: String
    ): Observable<RoutePrediction<AuthResponse>> {
        return authService.resetPasswordChange(
            appId = appConfig.appInstallationId,
            appSessionId = toSha1(appConfig.appInstallationId + "todo"),
            login = account,
            passwd = pass,
            confPasswd = confPass,
            smsCode = code,
            mobileApp = appConfig.localeApp,
            langCode = appConfig.localeApp
        ).flatMap { Observable.just(it.handleResponse()) }
    }

    fun getCaptchaUrl(): String = accountNetConfig.resetPassCaptchaUrl
}

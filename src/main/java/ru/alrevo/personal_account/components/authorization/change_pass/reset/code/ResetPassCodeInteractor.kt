/*
 * Builds the reset-password network requests: one asks the server to send a code for the account,
 * the other submits the new password together with that code. Both read the installation id and
 * app locale from AppConfig and call IAuthService. Each AuthResponse is turned into a
 * RoutePrediction through handleResponse, so callers subscribe to an Observable of routing results
 * rather than raw responses.
 */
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
        // The send type is the enum name lowercased with Locale.ROOT, so AuthCodeThrough.SMS goes
        // out as "sms" whatever the device language. The GeeTest fields are all null when
        // newCaptcha is null, and the same app locale fills both locale and locale2.
        return authService.resetPasswordCode(
            applicationId = appConfig.appInstallationId ?: "",
            signatureId = toSha1(appConfig.appInstallationId + "todo"),
            account = login,
            sendType = authCodeType.name.lowercase(Locale.ROOT),
            locale2 = appConfig.localeApp,
            locale = appConfig.localeApp,
            captchaChallenge = newCaptcha?.captchaChallenge,
            captchaSeccode = newCaptcha?.captchaSeccode,
            captchaValidate = newCaptcha?.captchaValidate,
            captchaHash = newCaptcha?.captchaHash,
            captcha = oldCaptcha
        ).flatMap { Observable.just(handleResponse(it)) }
    }

    fun changePass(
        account: String,
        pass: String,
        confPass: String,
        code: String
    ): Observable<RoutePrediction<AuthResponse>> {
        // Password and confirmation are passed separately and are not compared here.
        return authService.resetPasswordChange(
            applicationId = appConfig.appInstallationId ?: "",
            signatureId = toSha1(appConfig.appInstallationId + "todo"),
            account = account,
            password = pass,
            passwordConfirm = confPass,
            codeConfirm = code,
            locale2 = appConfig.localeApp,
            locale = appConfig.localeApp
        ).flatMap { Observable.just(handleResponse(it)) }
    }

    /**
     * Read from AccountNetConfig on each call, not cached.
     */
    fun getCaptchaUrl(): String = accountNetConfig.resetPassCaptchaUrl
}

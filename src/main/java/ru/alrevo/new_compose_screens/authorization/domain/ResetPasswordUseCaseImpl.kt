/*
 * Performs password reset by calling the registration service on the IO dispatcher and mapping
 * each response into the sealed results of the contract. Both calls send the app installation id,
 * the client account and the app locale. The code request also forwards any solved GeeTest captcha
 * fields and asks for delivery by SMS. Each response is read through its success and error values,
 * and the code request also reads params.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AppConfig
import ru.alrevo.common.utils.toSha1
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class ResetPasswordUseCaseImpl @Inject constructor(
    private val appConfig: AppConfig,
    private val registrationService: RegistrationService,
) : ResetPasswordUseCase {

    override suspend fun requestConfirmationCode(
        clientId: String,
        newCaptcha: GeeTestChallenge?,
    ): ResetPasswordUseCase.RequestCodeResult = withContext(Dispatchers.IO) {
        registrationService.resetPasswordCode(
            applicationId = appConfig.appInstallationId.orEmpty(),
            signatureId = (appConfig.appInstallationId + "todo").toSha1(),
            account = clientId,
            sendType = "sms",
            useLocale = appConfig.localeApp,
            locale = appConfig.localeApp,
            captchaChallenge = newCaptcha?.captchaChallenge,
            captchaSeccode = newCaptcha?.captchaSeccode,
            captchaValidate = newCaptcha?.captchaValidate,
            captchaHash = newCaptcha?.captchaHash,
        ).run {
            // Branch order matters: success wins over any error value. An error equal to the
            // captcha code becomes ShowCaptcha. One equal to the timer code becomes ShowTimer,
            // carrying params?.leftSeconds, which is null when params is absent. Any other error
            // text becomes Failed.
            when {
                success -> ResetPasswordUseCase.RequestCodeResult.Success
                error == AuthError.SHOW_CAPTCHA.value -> ResetPasswordUseCase.RequestCodeResult.ShowCaptcha
                error == AuthError.TIMER_ERROR.value -> ResetPasswordUseCase.RequestCodeResult.ShowTimer(
                    secondsLeft = params?.leftSeconds
                )
                else -> ResetPasswordUseCase.RequestCodeResult.Failed(error)
            }
        }
    }

    override suspend fun changePassword(
        clientId: String,
        newPassword: String,
        confirmationCode: String
    ): ResetPasswordUseCase.ChangePasswordResult = withContext(Dispatchers.IO) {
        registrationService.resetPasswordChange(
            applicationId = appConfig.appInstallationId.orEmpty(),
            signatureId = (appConfig.appInstallationId + "todo").toSha1(),
            account = clientId,
            password = newPassword,
            passwordConfirm = newPassword,
            codeConfirm = confirmationCode,
            useLocale = appConfig.localeApp,
            locale = appConfig.localeApp,
        ).run {
            if (success) ResetPasswordUseCase.ChangePasswordResult.Success
            else ResetPasswordUseCase.ChangePasswordResult.Failed(error)
        }
    }
}

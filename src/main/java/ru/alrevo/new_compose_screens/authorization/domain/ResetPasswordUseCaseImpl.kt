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
            appInstallationId = appConfig.appInstallationId,
            signature = (appConfig.appInstallationId + "todo").toSha1(),
            clientId = clientId,
            deliveryMethod = "sms",
            language = appConfig.localeApp,
            localeApp = appConfig.localeApp,
            gtChallenge = newCaptcha?.captchaChallenge,
            gtSeccode = newCaptcha?.captchaSeccode,
            gtValidate = newCaptcha?.captchaValidate,
            gtHash = newCaptcha?.captchaHash,
        ).run {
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
            appInstallationId = appConfig.appInstallationId,
            signature = (appConfig.appInstallationId + "todo").toSha1(),
            clientId = clientId,
            password = newPassword,
            passwordNew = newPassword,
            confirmationCode = confirmationCode,
            language = appConfig.localeApp,
            localeApp = appConfig.localeApp,
        ).run {
            if (success) ResetPasswordUseCase.ChangePasswordResult.Success
            else ResetPasswordUseCase.ChangePasswordResult.Failed(error)
        }
    }
}

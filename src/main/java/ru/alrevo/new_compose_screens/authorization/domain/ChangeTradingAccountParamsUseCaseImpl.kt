/*
 * Wraps the trading-account parameter calls of TradingAccountParamsService and turns their raw
 * responses into the use case's sealed result types. Each method switches to Dispatchers.IO, so
 * callers can invoke it from the main thread. Requesting a confirmation code can carry a solved
 * GeeTest captcha and reports success, captcha-required, cooldown or failure. Leverage and
 * password changes take a confirmation code that may be null and report Success or Failed with the
 * server's text.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import extensions.appLocale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AppConfig
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.utils.toSha1
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase.ChangeTradingAccountParamsResult
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase.RequestCodeResult

class ChangeTradingAccountParamsUseCaseImpl @Inject constructor(
    private val appConfig: AppConfig,
    private val tradingAccountParamsService: TradingAccountParamsService,
) : ChangeTradingAccountParamsUseCase {
    /**
     * Every filter is passed as null, so the service gets no paging or demo restriction; if data
     * or items is missing, the result is an empty list rather than null.
     */
    override suspend fun getAllTradingAccounts(): List<TradingAccountsResponse.Account> =
        withContext(Dispatchers.IO) {
            tradingAccountParamsService
                .getAllTradingAccounts(
                    locale = appLocale(),
                    isShownAtMainPage = null,
                    page = null,
                    perPage = null,
                    isDemo = null
                )
                .data
                ?.items
                ?: listOf()
        }

    override suspend fun requestConfirmationCode(
        confirmationCodeType: ConfirmationCodeType,
        newCaptcha: GeeTestChallenge?
    ): RequestCodeResult = withContext(Dispatchers.IO) {
        // When newCaptcha is null, all four captcha fields are sent as null, so a request can go
        // out without any captcha data.
        val response = tradingAccountParamsService.requestConfirmationCode(
            signatureId = (appConfig.appInstallationId + "todo").toSha1(),
            locale = appLocale(),
            typeTemplate = confirmationCodeType.desc,
            sendType = "sms",
            captchaChallenge = newCaptcha?.captchaChallenge,
            captchaSeccode = newCaptcha?.captchaSeccode,
            captchaValidate = newCaptcha?.captchaValidate,
            captchaHash = newCaptcha?.captchaHash,
        )

        // Branch order matters: success is checked first, so an errorCode on a successful response
        // is ignored; any unmatched case becomes Failed, with an empty string when text is absent.
        when {
            response.success == true -> RequestCodeResult.Success
            response.errorCode == AuthError.SHOW_CAPTCHA.value -> RequestCodeResult.ShowCaptcha
            // secondsLeft is null when params or leftSeconds is missing, so the result can be a
            // timer with no known remaining time.
            response.errorCode == AuthError.TIMER_ERROR.value -> RequestCodeResult.ShowTimer(
                secondsLeft = response
                    .params
                    ?.leftSeconds
                    ?.toInt()
            )
            else -> RequestCodeResult.Failed(
                errorText = response.text ?: ""
            )
        }
    }

    override suspend fun changeLeverage(
        leverage: Int, accNumber: String, platformType: String, confirmCode: String?
    ): ChangeTradingAccountParamsResult = withContext(Dispatchers.IO) {
        // The locale comes from appConfig.localeApp, not appLocale(), and the arguments are
        // positional, so their order must match the service signature.
        val response =
            tradingAccountParamsService.changeLeverage(appConfig.localeApp, platformType, accNumber, leverage, confirmCode)

        // A null success counts as failure, the same as false.
        if (response.success == true) {
            ChangeTradingAccountParamsResult.Success
        } else {
            ChangeTradingAccountParamsResult.Failed(response.text ?: "")

        }
    }

    override suspend fun changeTradingPassword(
        tradingPassword: String, accNumber: String, platformType: String, confirmCode: String?
    ): ChangeTradingAccountParamsResult = withContext(Dispatchers.IO) {
        // The same rules apply as for changeLeverage: positional arguments, a null success means
        // Failed, and missing text becomes an empty message.
        val response =
            tradingAccountParamsService.changeTradingPassword(appConfig.localeApp, platformType, accNumber, tradingPassword, confirmCode)

        if (response.success == true) {
            ChangeTradingAccountParamsResult.Success
        } else {
            ChangeTradingAccountParamsResult.Failed(response.text ?: "")

        }
    }
}

/*
 * Opens a default demo account through RegistrationService, choosing the account type by build
 * check and reporting whether the service marked the call successful.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import extensions.isFxtmBuild

import javax.inject.Inject

import ru.alrevo.AppConfig
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService

class OpenTradingAccountUseCaseImpl @Inject constructor(
    private val appConfig: AppConfig,
    private val registrationService: RegistrationService
) : OpenTradingAccountUseCase {

    override suspend fun openDefaultDemoAccount(): Boolean {
        val accountType = if (isFxtmBuild()) {
            "7"
        } else {
            "demo.standard.mt4"
        }
        // The request always sends the app locale, "USD" and 10000.0; `== true` turns any success
        // value other than true into false.
        return registrationService.openTradingAccount(
            appConfig.localeApp,
            accountType,
            "USD",
            10000.0
        ).success == true
    }
}

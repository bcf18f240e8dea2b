/*
 * Opens a default demo account and returns it. Only when a lookup by its number finds in-app
 * trading enabled does it notify the trading mediator and ask it to switch to that account.
 */
package ru.alrevo.mobile.domain.usecase.account

import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

class OpenAccountUseCase(
    private val repository: IOpenAccountRepo,
    private val tradingEventMediator: TradingEventMediator,
) {
    suspend fun openDefaultDemoAccount(): Account =
        repository.openDefaultDemoAccount().also {
            val createdAccount = repository.getCreatedAccountSync(it.number)
            // A null lookup counts as disabled, so no mediator events are sent.
            val enable = createdAccount?.isTradingInAppEnable ?: false
            if (enable) {
                tradingEventMediator.notifyAccountCreated()
                tradingEventMediator.sendSwitchToMT4AccountRequest(it.number)
            }
        }
}

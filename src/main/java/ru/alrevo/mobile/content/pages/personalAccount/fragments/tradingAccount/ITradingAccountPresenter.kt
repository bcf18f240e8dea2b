/*
 * Presenter contract for the trading account screen: it takes the navigation arguments, exposes
 * activation data for the dialog, and handles the list controller's callbacks.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TradingAccountController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActivationVModel

interface ITradingAccountPresenter : TradingAccountController.TradingAccountCallback {

    fun setAccountArgumentsData(accNumber: String, account: Account?)

    val accountActivationVModel: AccountActivationVModel
}

/*
 * View contract the presenter drives: render a built view model, open the activation dialog,
 * switch to the trading tab, or navigate elsewhere.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel

interface ITradingAccountView : MvpView {

    fun setupViewModel(viewModel: TradingAccountVModel)

    fun showActivationAccountDialog()

    fun navigateToTrading()

    fun navigateTo(directions: NavDirections)
}

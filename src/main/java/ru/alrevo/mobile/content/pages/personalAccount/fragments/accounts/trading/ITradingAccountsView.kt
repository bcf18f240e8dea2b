/*
 * Declares what a trading accounts view offers its presenter: taking a TradingAccountsVModel to
 * show, and navigating either by NavDirections or to trading.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel

interface ITradingAccountsView : MvpView {
    fun setViewModel(vModel: TradingAccountsVModel)
    fun navigateTo(directions: NavDirections)
    fun navigateToTrading()
}

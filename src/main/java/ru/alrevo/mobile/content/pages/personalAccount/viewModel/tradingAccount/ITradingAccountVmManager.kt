/*
 * Declares the operations a trading-account screen uses to turn stored accounts, looked up by
 * account number, into requests and view models, and to record leverage and demo-balance changes.
 * Every method takes the account number as its key, so callers never pass the account object
 * itself.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.DataBalanceDemoChanged
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AnotherAppRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.DemoBalanceViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.LeverageVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.ShowAtMainPageRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel

interface ITradingAccountVmManager {

    fun getShowAtMainPageRequest(
        checked: Boolean,
        accNumber: String
    ): ShowAtMainPageRequest

    fun getAnotherAppRequestByAccNumber(
        accNumber: String
    ): AnotherAppRequest

    /**
     * The nullable result leaves room for an account number that matches no known account.
     */
    fun getTradingAccountVModelByNumber(
        accNumber: String
    ): TradingAccountVModel?

    fun leverageWasChanged(
        accNumber: String,
        leverage: Int
    ): Boolean

    fun getLeverageListByAccNumber(
        accNumber: String
    ): ArrayList<LeverageVModel>

    /**
     * The nullable return lets an implementation report an account number with no matching record.
     */
    fun getAccByNumber(
        accNumber: String
    ): TradingAcc?

    fun getDemoBalanceViewModel(
        accNumber: String,
        data: DataBalanceDemoChanged?,
        currency: String?
    ): DemoBalanceViewModel
}

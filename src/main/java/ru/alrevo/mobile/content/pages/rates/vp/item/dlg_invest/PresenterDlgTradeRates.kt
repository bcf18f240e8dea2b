/*
 * Contract between the trade-rates dialog view and its presenter: button and account-selection
 * callbacks, receiving the rate to show, and access to the account manager.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest

import ru.alrevo.mobile.arch.mvp.dialog.MvpDlgPresenter
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.personal_account.common.manager.AccountManager

interface PresenterDlgTradeRates : MvpDlgPresenter<ViewDlgTradeRates> {
    fun onBuySellBtnClicked(type: String)
    fun onMakeDepositClicked()
    fun onMtAccountSelected(mtAccount: MtAccount)
    fun setRateVM(rateVM: RateVM)
    fun getAccountManager(): AccountManager
}

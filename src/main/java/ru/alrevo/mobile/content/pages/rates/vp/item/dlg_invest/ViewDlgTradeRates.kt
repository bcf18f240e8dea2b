/*
 * Lists the calls the trade-rates presenter can make on its dialog. It can bind rates and
 * accounts, show or enable the buttons, open the auth or new-account prompts, or close the dialog.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest

import ru.alrevo.mobile.arch.mvp.dialog.MvpDlgView
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM

interface ViewDlgTradeRates : MvpDlgView {

    fun bindRates(rateVM: RateVM)

    fun setMtAccounts(itemList: List<MtAccount>)

    fun enableBuySellButtons(enable: Boolean)

    fun showBuySellButtons(show: Boolean)

    fun showInvestButton(show: Boolean)

    fun openAuthRegDialog()

    fun openNewAccountDialog()

    fun closeItSelf()
}

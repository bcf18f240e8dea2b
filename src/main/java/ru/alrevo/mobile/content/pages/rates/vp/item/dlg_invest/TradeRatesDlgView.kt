/*
 * Shows one instrument's buy and sell rates in a bottom-sheet dialog, with trend toggles, trade
 * and deposit buttons and a trading-account picker. An injected presenter drives it: onCreate
 * hands it the RateVM and routes every click and account choice to it, and the presenter answers
 * through the ViewDlgTradeRates methods. Every view reference is lateinit and assigned only in
 * onContentChanged, so any call that touches a view before then throws. Both follow-up prompts
 * close this dialog when they are cancelled.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton

import javax.inject.Inject

import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.extensions.animateColorChanges
import ru.alrevo.mobile.arch.mvp.dialog.BaseMvpBottomSheetDialog
import ru.alrevo.mobile.arch.mvp.dialog.MvpDlgPresenter
import ru.alrevo.mobile.arch.mvp.dialog.MvpDlgView
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount
import ru.alrevo.mobile.commons.ui.dialog.SimpleAlertDialog
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.sp.MtAccountWidget
import ru.alrevo.mobile.di.componentsHolder
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class TradeRatesDlgView(
        private val outerContext: Context,
        private val rateVM: RateVM,
        private val createMtAccountCallback: () -> Unit
) : BaseMvpBottomSheetDialog(outerContext), ViewDlgTradeRates {

    /**
     * Lateinit and filled by the injection in initComponent, so that injection has to happen
     * before onCreate calls setRateVM.
     */
    @Inject
    internal lateinit var investDlgPresenter: PresenterDlgTradeRates

    private lateinit var tvSymbol: TextView
    private lateinit var tvBuyValue: TextView
    private lateinit var tvSellValue: TextView
    private lateinit var btnBuy: Button
    private lateinit var btnSell: Button
    private lateinit var btnDeposit: Button
    private lateinit var toggleBuy: ToggleButton
    private lateinit var toggleSell: ToggleButton
    private lateinit var mtAccountWidget: MtAccountWidget

    private val defColor = R.color.rate_default
    /**
     * Delay handed to post before the auth prompt opens and before this dialog cancels itself.
     */
    private val TIME = 200L

    override fun initComponent() {
        componentsHolder.ratesComponent.inject(this)
    }

    /**
     * The cast only widens the generic view type so the base dialog can use the presenter; it
     * never fails at run time because generics are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpDlgPresenter<MvpDlgView> = investDlgPresenter as MvpDlgPresenter<MvpDlgView>

    /**
     * This is the only place the lateinit views are assigned.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tvSymbol = bindView(R.id.tv_symbol)
        tvBuyValue = bindView(R.id.tv_buy_value)
        tvSellValue = bindView(R.id.tv_sell_value)

        toggleBuy = bindView(R.id.toggle_buy)
        toggleSell = bindView(R.id.toggle_sell)

        btnBuy = bindView(R.id.btn_buy)
        btnSell = bindView(R.id.btn_sell)
        btnDeposit = bindView(R.id.btn_invest)

        mtAccountWidget = MtAccountWidget(bindView(R.id.mt_container))
    }

    /**
     * The listeners below dereference views bound in onContentChanged, so that binding has to come
     * first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        investDlgPresenter.setRateVM(rateVM)
        // The presenter receives the literal "Buy" or "Sell" to tell the two buttons apart.
        btnBuy.setOnClickListener { investDlgPresenter.onBuySellBtnClicked("Buy") }
        btnSell.setOnClickListener { investDlgPresenter.onBuySellBtnClicked("Sell") }
        btnDeposit.setOnClickListener { investDlgPresenter.onMakeDepositClicked() }
        mtAccountWidget.setOnItemSelectListener { investDlgPresenter.onMtAccountSelected(it) }
    }

    override fun bindRates(rateVM: RateVM) {
        tvSymbol.text = rateVM.symbol
        rateVM.run {
            // The ask value and trend fill the buy side, and the bid value and trend fill the sell
            // side.
            bindRate(tvBuyValue, toggleBuy, trendAsk, enlargeEndOfString(tvBuyValue, ask), getColor(trendAsk, defColor))
            bindRate(tvSellValue, toggleSell, trendBid, enlargeEndOfString(tvSellValue, bid), getColor(trendBid, defColor))
        }
    }

    /**
     * For example, Trend.NONE hides the toggle and leaves its checked state as it was, UP checks
     * it and DOWN unchecks it. The text colour then animates from defColor to the trend colour
     * over 1200 ms.
     */
    private fun bindRate(tv: TextView, toggle: ToggleButton, trend: RateVM.Trend, value: CharSequence, color: Int) {
        toggle.show(trend != RateVM.Trend.NONE)
        when (trend) {
            RateVM.Trend.UP -> toggle.isChecked = true
            RateVM.Trend.DOWN -> toggle.isChecked = false
            else -> Unit
        }
        tv.text = value
        tv.animateColorChanges(tv.colorFrom(defColor), tv.colorFrom(color), 1200L)
    }

    override fun setMtAccounts(itemList: List<MtAccount>) = mtAccountWidget.setItemList(itemList)

    override fun enableBuySellButtons(enable: Boolean) {
        btnBuy.isEnabled = enable
        btnSell.isEnabled = enable
    }

    override fun showBuySellButtons(show: Boolean) {
        btnBuy.show(show)
        btnSell.show(show)
    }

    override fun showInvestButton(show: Boolean) = btnDeposit.show(show)

    /**
     * Posted after TIME so the prompt opens after a short delay. Its negative button opens the
     * account manager plainly, the positive one opens it at EnterPoint.REG_CREDENTIAL, and
     * cancelling closes this dialog.
     */
    override fun openAuthRegDialog() {
        post(TIME) {
            val dialog = SimpleAlertDialog(outerContext, R.string.instruments_should_auth_pop_up_title)
            dialog.setNegative(R.string.login_screen_enter_button_label) {
                investDlgPresenter.getAccountManager().show(outerContext)
            }
            dialog.setPositive(R.string.login_screen_registration_link_label) {
                investDlgPresenter.getAccountManager().show(outerContext, EnterPoint.REG_CREDENTIAL)
            }
            dialog.setOnCancelCallback { closeItSelf() }
            dialog.show()
        }
    }

    override fun openNewAccountDialog() {
        val dialog = SimpleAlertDialog(outerContext, R.string.instuments_open_account_pop_up_title)
        // The callback runs before this dialog closes, so it gets control first.
        dialog.setPositive(R.string.my_alrevo_main_open_trading_account) {
            createMtAccountCallback.invoke()
            closeItSelf()
        }
        dialog.setOnCancelCallback { closeItSelf() }
        dialog.show()
    }

    /**
     * Cancelling is posted with the TIME delay rather than done at once.
     */
    override fun closeItSelf() {
        post(TIME) { cancel() }
    }

    override fun getLayoutId() = R.layout.dlg_rates_trading
}

/*
 * Builds the ordered rows of a trading account screen from one TradingAccountVModel and sends
 * every click back through the TradingAccountCallback given to the constructor. The funds row
 * always comes first. Next, the password-block flag, the demo flag and the equity together pick
 * exactly one button row. Optional leverage and password-change rows follow, then the server row
 * and an optional CFD row. Each buildModels call rebuilds the whole list from the data it gets,
 * and the fixed string ids let Epoxy match rows between builds.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.AccountActionItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.ButtonsItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.CfdTradingItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.FundButtonsItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.FundsItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.NewAccountItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.mapper.toTradingPlatform
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActions
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingPlatform

class TradingAccountController(
    private val callback: TradingAccountCallback
) : TypedEpoxyController<TradingAccountVModel>() {

    /**
     * Stable ids for Epoxy diffing; BUTTONS_ID appears in two branches, but only one of them runs
     * per build, so an id is never added twice.
     */
    companion object {
        const val BUTTONS_ID = "buttons_id"
        const val FUND_BUTTONS_ID = "fund_buttons_id"
        const val FUNDS_ID = "funds_block_id"
        const val NEW_PASS_ID = "new_pass_id"
        const val NEW_ACCOUNT_ID = "new_account_id"
        const val LEVERAGE_ID = "leverage_id"
        const val PASS_ACC_ID = "pass_acc_id"
        const val PASS_PHONE_ID = "pass_phone_id"
        const val TRADING_SERVER = "trading_server_id"
        const val CFD_TRADING_ID = "cfd_trading_id"
    }

    /**
     * The order of the addTo calls is the order of rows on screen, so moving a block here moves it
     * in the list.
     */
    override fun buildModels(data: TradingAccountVModel) {
        FundsItemViewModel_().apply {
            id(FUNDS_ID)
            funds(data.equity)
            currency(data.currency)
            addTo(this@TradingAccountController)
        }
        // Accounts with a password block
        if (data.passBlock.hasBlock) {
            // Demo account
            if (data.isDemo) {
                ButtonsItemViewModel_().apply {
                    id(BUTTONS_ID)
                    isDemoAccount(true)
                    // Same rule as the non-block branch: an MT5 platform follows isActiveMt5,
                    // otherwise a Bali type is disabled, otherwise trading is on. Because MT5 is
                    // checked first, a Bali account on MT5 with isActiveMt5 true is still enabled.
                    isTradingEnabled(
                        when {
                            data.typeDisplayName.toTradingPlatform() is TradingPlatform.Mt5 -> data.isActiveMt5
                            data.isBaliType -> false
                            else -> true
                        }
                    )
                    fundsClickListener {
                        if (data.isDemo) this@TradingAccountController.callback.depositDemoClicked()
                        else this@TradingAccountController.callback.depositClicked(isFirstDeposit = false)
                    }
                    tradeClickListener { this@TradingAccountController.callback.startTradingClicked() }
                    addTo(this@TradingAccountController)
                }
            } else {
                // Real account - first deposit
                NewAccountItemViewModel_().apply {
                    // Shown only for a real account that still has a password block; its funds
                    // button passes isFirstDeposit = true, unlike the other deposit paths.
                    id(NEW_ACCOUNT_ID)
                    minDeposit(data.minDeposit)
                    currency(data.currency)
                    fundsClickListener {
                        if (data.isDemo) this@TradingAccountController.callback.depositDemoClicked()
                        else this@TradingAccountController.callback.depositClicked(isFirstDeposit = true)
                    }
                    addTo(this@TradingAccountController)
                }
            }

            // Added under both the demo and the real branch while the password block exists,
            // carrying the password as the value to copy; no click listener is set, so tapping
            // goes nowhere through the callback.
            AccountActionItemViewModel_().apply {
                id(NEW_PASS_ID)
                action(AccountActions.COPY_PASS)
                actionValue(data.passBlock.password)
                accountType(data.accountType)
                addTo(this@TradingAccountController)
            }
        } else {
            // Only strictly positive equity gets the trade/funds row; an equity of exactly 0 (or
            // below) falls to the fund-buttons row.
            if (data.equity > 0) {
                // Demo or real
                ButtonsItemViewModel_().apply {
                    id(BUTTONS_ID)
                    isDemoAccount(data.isDemo)
                    isTradingEnabled(
                        when {
                            data.typeDisplayName.toTradingPlatform() is TradingPlatform.Mt5 -> data.isActiveMt5
                            data.isBaliType -> false
                            else -> true
                        }
                    )
                    // For a real account with money, the funds button opens operations with true,
                    // while the zero-equity row's operations button passes false.
                    fundsClickListener {
                        if (data.isDemo) this@TradingAccountController.callback.depositDemoClicked()
                        else this@TradingAccountController.callback.operationsClicked(true)
                    }
                    tradeClickListener { this@TradingAccountController.callback.startTradingClicked() }
                    addTo(this@TradingAccountController)
                }
            } else {
                // Account with zero equity
                FundButtonsItemViewModel_().apply {
                    id(FUND_BUTTONS_ID)
                    fundsClickListener {
                        if (data.isDemo) this@TradingAccountController.callback.depositDemoClicked()
                        else this@TradingAccountController.callback.depositClicked(isFirstDeposit = false)
                    }
                    // False here separates this entry from the funded-account path, which passes
                    // true.
                    operationsClickListener { this@TradingAccountController.callback.operationsClicked(false) }
                    addTo(this@TradingAccountController)
                }
            }
        }

        // Leverage is not shown for fix-contracts accounts
        if (data.infoBlock.leverage.isNotBlank()
            && !data.typeDisplayName.contains("fix-contracts") && data.isLeverageEnabled
        ) {
            // All three checks must hold: a non-blank leverage string, a type name without the
            // case-sensitive substring "fix-contracts", and isLeverageEnabled.
            AccountActionItemViewModel_().apply {
                id(LEVERAGE_ID)
                action(AccountActions.LEVERAGE)
                actionValue(data.infoBlock.leverage)
                clickListener { _ -> this@TradingAccountController.callback.leverageClicked() }
                addTo(this@TradingAccountController)
            }
        }

        if (data.isChangePasswordEnabled) {
            AccountActionItemViewModel_().apply {
                id(PASS_ACC_ID)
                action(AccountActions.ACCOUNT_PASS)
                // Opens the password change for the trading account itself, not another
                // ChangePassType.
                clickListener { _ -> this@TradingAccountController.callback.passChangeClicked(ChangePassType.TRADING_ACC) }
                addTo(this@TradingAccountController)
            }
        }

        // Always added, whatever the account state, and has no click listener; it only shows the
        // server name.
        AccountActionItemViewModel_().apply {
            id(TRADING_SERVER)
            actionValue(data.infoBlock.serverDisplayName)
            action(AccountActions.TRADE_SERVER)
            addTo(this@TradingAccountController)
        }

        // The flag is nullable. Null leaves the CFD row out entirely, while false still shows the
        // row with trading switched off.
        data.isCFDTradingEnabled?.let {
            CfdTradingItemViewModel_().apply {
                id(CFD_TRADING_ID)
                tradingEnabled(it)
                nativeSubscriptionsEnabled(data.isNativeSubscriptionsEnabled)
                demoAccount(data.isDemo)
                // Passes the two flags the row reports straight to the callback, unchanged.
                clickListener { isNativeSubscriptionsEnabled, isCfdTradingEnabled ->
                    this@TradingAccountController.callback.cfdTradingClicked(isNativeSubscriptionsEnabled, isCfdTradingEnabled)
                }
                addTo(this@TradingAccountController)
            }
        }
    }

    /**
     * Implemented by the screen's host; each method maps to one tap target built above, and the
     * controller holds this reference for its whole life.
     */
    interface TradingAccountCallback {
        fun passChangeClicked(type: ChangePassType)
        fun leverageClicked()
        fun operationsClicked(isAccountOperationsEnabled: Boolean)
        fun startTradingClicked()
        fun depositDemoClicked()
        fun depositClicked(isFirstDeposit: Boolean)
        fun cfdTradingClicked(isNativeSubscriptionsEnabled: Boolean, isCfdTradingEnabled: Boolean)
    }

}

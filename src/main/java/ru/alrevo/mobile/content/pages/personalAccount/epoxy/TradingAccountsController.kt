/*
 * Turns one TradingAccountsVModel snapshot into the Epoxy rows of the trading-accounts list,
 * chosen by data.state. LOADING gives a loading row and ERROR an error row. COMPLETE gives a
 * filter row, an optional active-account card and one row per account, and NO_ACCOUNTS_CREATED
 * gives the filter row plus an empty-state row. Every row forwards its clicks to the
 * AccountsCallback given at construction, and each new data value passed to the controller
 * rebuilds the whole list.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.common.log.Log
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.commons.model.toAccount
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.ActiveAccountItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.EmptyAccountsItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.FilterItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.TradingAccountItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.ErrorItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.LoadingItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.AccountsState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel

/**
 * The callback is the only state kept here; everything on screen comes from the data passed to
 * buildModels.
 */
class TradingAccountsController(private val callback: AccountsCallback) :
    TypedEpoxyController<TradingAccountsVModel>() {

    /**
     * Models are added in display order. Ids must stay distinct within one build, so single rows
     * use the fixed constants and account rows use the account number.
     */
    override fun buildModels(data: TradingAccountsVModel) {
        Log.d(this, data)
        when (data.state) {
            AccountsState.LOADING -> {
                LoadingItemViewModel_()
                    .id(LOADING_ID)
                    .addTo(this)
            }

            // The filter row is added first so it sits above the account rows; addIf(true, ...)
            // always adds it.
            AccountsState.COMPLETE -> {
                FilterItemViewModel_()
                    .id(FILTER_ID)
                    .type(data.accType)
                    .checkedListener { callback.filterClicked(it) }
                    .addIf(true, this)

                // The card appears only when the snapshot carries an active account, and all three
                // of its listeners report that account's accNumber.
                if (data.activeAccVModel != null) {
                    ActiveAccountItemViewModel_()
                        .id(ACTIVE_ACC_ID)
                        .vModel(data.activeAccVModel)
                        .depositClickListener { callback.depositClicked(data.activeAccVModel.accNumber) }
                        .depositDemoClickListener { callback.depositDemoClicked(data.activeAccVModel.accNumber) }
                        .tradeClickListener { callback.startTradingClicked(data.activeAccVModel.accNumber) }
                        .addTo(this)
                }

                // Rows follow list order; a missing equity shows as 0.0 and a missing type name as
                // empty text. pammAcc is a case-sensitive substring test, so "pamm_std" gives
                // true, while "PAMM" and null give false.
                data.list.forEach { acc ->
                    TradingAccountItemViewModel_()
                        .id(acc.number)
                        .pammAcc(acc.typeDisplayName?.contains("pamm") ?: false)
                        .accNumber(acc.number)
                        .equity(acc.equity ?: 0.0)
                        .currency(acc.currency)
                        .typeName(acc.typeDisplayName ?: "")
                        .clickListener { callback.accountClicked(acc.toAccount()) }
                        .addTo(this)
                }
            }

            // The addIf condition is already true inside this branch; retry reports the filter
            // type that was on screen.
            AccountsState.ERROR -> {
                ErrorItemViewModel_()
                    .id(ERROR_ID)
                    .actionClickListener { callback.repeatClicked(data.accType) }
                    .addIf(data.state == AccountsState.ERROR, this)
            }

            // This is the same filter row as in COMPLETE, so the type switch stays visible when
            // the chosen type has no accounts.
            AccountsState.NO_ACCOUNTS_CREATED -> {
                FilterItemViewModel_()
                    .id(FILTER_ID)
                    .type(data.accType)
                    .checkedListener { callback.filterClicked(it) }
                    .addIf(true, this)

                // The id embeds the account type, so each filter type gets its own empty row id.
                EmptyAccountsItemViewModel_()
                    .id("$EMPTY_ID${data.accType}")
                    .clickListener { callback.openAccClicked(data.accType) }
                    .addIf(data.state == AccountsState.NO_ACCOUNTS_CREATED, this)
            }
            else -> {}
        }
    }

    /**
     * Fixed ids for rows that appear at most once per build; they share one id space with account
     * numbers.
     */
    companion object {
        const val FILTER_ID = "filter_id"
        const val ACTIVE_ACC_ID = "active_acc_id"
        const val ERROR_ID = "error_id"
        const val LOADING_ID = "loading_id"
        const val EMPTY_ID = "empty_id"
    }

    /**
     * Types passed back come from data.accType or the filter row, and account numbers come from
     * the snapshot that built the clicked row.
     */
    interface AccountsCallback {
        fun accountClicked(account: Account)
        fun repeatClicked(type: AccountType)
        fun openAccClicked(type: AccountType)
        fun filterClicked(type: AccountType)
        fun depositClicked(accNumber: String)
        fun depositDemoClicked(accNumber: String)
        fun startTradingClicked(accNumber: String)
    }
}

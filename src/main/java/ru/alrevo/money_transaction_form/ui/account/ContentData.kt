/*
 * Content for the account list as trading or transitory accounts, each with the selected account
 * number and item props grouped by type; the transitory variant also flags an empty trading list.
 */
package ru.alrevo.money_transaction_form.ui.account

import ru.alrevo.money_transaction_form.ui.account.epoxy.AccountItemView

sealed class ContentData {
    data class TradingAccounts(
        val selectedAccountNumber: String?,
        val accounts: Map<TradingAccountUiType, List<AccountItemView.Props>>
    ) :
        ContentData()

    data class TransitoryAccounts(
        val selectedAccountNumber: String?,
        val accounts: Map<TransitoryAccountType, List<AccountItemView.Props>>,
        val isTradingEmpty: Boolean
    ) : ContentData()
}

/*
 * Turns a selected account number and a map of account props grouped by type into the
 * trading-account list. Each non-empty group gets a caption row followed by its account rows, and
 * each row is told whether it is selected or active. An empty map produces a single open-account
 * placeholder instead. The listener and transaction properties are only read during a build.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.AppConfig
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.account.TradingAccountUiType

internal class TradingAccountsController :
    Typed2EpoxyController<String?, Map<TradingAccountUiType, List<AccountItemView.Props>>>() {

    /**
     * Assigning this, or either listener below, does not trigger a rebuild by itself; it takes
     * effect on the next setData.
     */
    var transaction: Transaction? = null

    var clickListener: ((AccountItemView.Props) -> Unit)? = null

    var openAccountClickListener: () -> Unit = { }

    override fun buildModels(
        selectedAccountNumber: String?,
        data: Map<TradingAccountUiType, List<AccountItemView.Props>>
    ) {
        if (data.isNotEmpty()) {
            // Groups appear in the map's key iteration order. A type whose list is empty gets
            // neither a caption nor rows.
            data.keys.forEach { type ->
                val accountsOfType = data[type] ?: emptyList()
                if (accountsOfType.isNotEmpty()) {
                    labelTypeItemView {
                        // The caption id is derived from the type's type text, so it stays the
                        // same across rebuilds.
                        id(type.type.hashCode())
                        type(type.type)
                    }

                    accountsOfType.forEachIndexed { idx, accountUiModel ->
                        accountItemView {
                            // Number and position are combined: account 123 at index 0 gets id
                            // account1230.
                            id("account${accountUiModel.number}$idx")
                            props(accountUiModel)
                            transactionType(AccountItemView.TransactionType(transaction))
                            // Selected and active are independent checks and can both be true;
                            // with no real active account, the safe call gives null and that row
                            // is not marked active.
                            val isSelected = selectedAccountNumber == accountUiModel.number
                            val isActive: Boolean = AppConfig.realActiveAccount
                                ?.number == accountUiModel.number
                            accountStatus(AccountItemView.AccountStatus(isActive, isSelected))
                            clickListener(this@TradingAccountsController.clickListener)
                        }
                    }
                }
            }
        } else {
            // This branch runs only for an empty map; a map whose lists are all empty falls into
            // the other branch and shows nothing.
            emptyAccountsItemView {
                // Model id of the open-account placeholder.
                id(EMPTY_ID)
                clickListener(this@TradingAccountsController.openAccountClickListener)
            }
        }
    }

    companion object {
        const val EMPTY_ID = "empty_id"
    }
}

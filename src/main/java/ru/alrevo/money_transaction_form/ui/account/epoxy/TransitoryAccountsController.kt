/*
 * Builds the transitory-account list from a selected account number and an optional map of account
 * props grouped by type. A null or empty map yields the open-account placeholder. Otherwise every
 * account row is emitted without group captions, each carrying its selection and active status.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.AppConfig
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.account.TransitoryAccountType

internal class TransitoryAccountsController :
    Typed2EpoxyController<String?, Map<TransitoryAccountType, List<AccountItemView.Props>>?>() {

    var transaction: Transaction? = null

    var clickListener: ((AccountItemView.Props) -> Unit)? = null

    var openAccountClickListener: () -> Unit = { }

    override fun buildModels(
        selectedAccountNumber: String?,
        data: Map<TransitoryAccountType, List<AccountItemView.Props>>?
    ) {
        // isNullOrEmpty smart-casts data to non-null in the else branch, so a null map and an
        // empty map both show the placeholder.
        if (data.isNullOrEmpty()) {
            emptyAccountsItemView {
                id(EMPTY_ID)
                clickListener(this@TransitoryAccountsController.openAccountClickListener)
            }
        } else {
            // Rows of all types run together in key order with no caption rows, and a key with no
            // list is skipped by the safe call.
            data.keys.forEach { type ->
                data[type]?.forEachIndexed { idx, accountUiModel ->
                    accountItemView {
                        // The index restarts at zero for each type, so the account number keeps
                        // ids apart across groups.
                        id("account${accountUiModel.number}$idx")
                        props(accountUiModel)
                        transactionType(AccountItemView.TransactionType(transaction))
                        val isSelected = selectedAccountNumber == accountUiModel.number
                        // With no real active account, this compares against null, so the row is
                        // not marked active unless its number is also null.
                        val isActive = AppConfig.realActiveAccount
                            ?.number == accountUiModel.number
                        accountStatus(AccountItemView.AccountStatus(isActive, isSelected))
                        clickListener(this@TransitoryAccountsController.clickListener)
                    }
                }
            }
        }
    }

    companion object {
        const val EMPTY_ID = "empty_id"
    }
}

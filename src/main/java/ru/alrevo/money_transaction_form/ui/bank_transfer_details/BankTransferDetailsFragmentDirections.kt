/*
 * Builds the NavDirections for action_open_transaction_completed, an action that passes no
 * arguments; the private constructor leaves the companion function as the only entry point.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

class BankTransferDetailsFragmentDirections private constructor() {
    companion object {
        fun actionOpenTransactionCompleted(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_open_transaction_completed)
        }
    }
}

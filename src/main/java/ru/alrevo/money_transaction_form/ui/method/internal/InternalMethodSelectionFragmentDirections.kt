/*
 * Builds the navigation action that opens the sum input screen with a transaction type and an
 * optional account. The public factory returns a private NavDirections whose arguments getter
 * packs both values into a new Bundle every time it is read.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

class InternalMethodSelectionFragmentDirections private constructor() {
    private data class ActionOpenSumInput(val transactionType: Transaction, val account: Account? = null) : NavDirections {
        override val actionId: Int = R.id.action_openSumInput
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The Parcelable check runs first, so a type implementing both interfaces is
                // stored as Parcelable. A Transaction that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    bundle.putParcelable("transactionType", transactionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    bundle.putSerializable("transactionType", transactionType as Serializable)
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Account is checked in the same order but may be null. If it is neither
                // Parcelable nor Serializable, it is left out of the Bundle without any exception.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    bundle.putParcelable("account", account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    bundle.putSerializable("account", account as Serializable?)
                }
                return bundle
            }
    }

    companion object {
        fun actionOpenSumInput(transactionType: Transaction, account: Account? = null): NavDirections {
            return ActionOpenSumInput(transactionType, account)
        }
    }
}

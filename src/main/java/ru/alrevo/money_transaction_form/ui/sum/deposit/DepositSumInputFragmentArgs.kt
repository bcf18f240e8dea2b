/*
 * Moves the deposit sum screen's arguments between this typed class and Android's two argument
 * stores, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each value under
 * the keys "transactionType" and "account", picking Parcelable or Serializable storage by which
 * interface the class implements. fromBundle and fromSavedStateHandle read the values back under
 * the same keys, so a key renamed on one side must be renamed on the other. transactionType is
 * required and non-null on every path, while a missing account key reads back as null.
 */
package ru.alrevo.money_transaction_form.ui.sum.deposit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

/**
 * account defaults to null, so the screen can be opened without a preselected account.
 */
data class DepositSumInputFragmentArgs(
    val transactionType: Transaction,
    val account: Account? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the Transaction class, not at the value. A Kotlin enum extends
        // java.lang.Enum, which is Serializable, so an enum Transaction takes the second branch. A
        // class implementing neither interface fails here with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable("transactionType", this.transactionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable("transactionType", this.transactionType as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike transactionType, there is no else branch here. An Account class implementing
        // neither interface is silently not written, and fromBundle then reads it as null. A null
        // account is still written under the key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order and the same failure as toBundle, so both stores hold the
        // value in the same form.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.set("transactionType", this.transactionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.set("transactionType", this.transactionType as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.set("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.set("account", this.account as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositSumInputFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal the Parcelable
            // values into Transaction and Account.
            bundle.classLoader = DepositSumInputFragmentArgs::class.java.classLoader
            val __transactionType : Transaction?
            if (bundle.containsKey("transactionType")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(Transaction::class.java)
                ) {
                    __transactionType = bundle.get("transactionType") as Transaction?
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. This is a separate error
                // from the missing key handled in the else branch below.
                if (__transactionType == null) {
                    throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue")
            }
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                    Serializable::class.java.isAssignableFrom(Account::class.java)
                ) {
                    // A present key holding null gives a null account, the same result as a
                    // missing key.
                    __account = bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __account = null
            }
            return DepositSumInputFragmentArgs(__transactionType, __account)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositSumInputFragmentArgs {
            val __transactionType : Transaction?
            if (savedStateHandle.contains("transactionType")) {
                // Mirrors fromBundle: the same keys, the same required and optional rules, and the
                // same exceptions. This lets both stores round-trip the same arguments.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(Transaction::class.java)
                ) {
                    __transactionType = savedStateHandle.get<Transaction?>("transactionType")
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__transactionType == null) {
                    throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue")
            }
            val __account : Account?
            if (savedStateHandle.contains("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                    Serializable::class.java.isAssignableFrom(Account::class.java)
                ) {
                    // Any absent or null entry yields a null account, matching the default in the
                    // constructor.
                    __account = savedStateHandle.get<Account?>("account")
                } else {
                    throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __account = null
            }
            return DepositSumInputFragmentArgs(__transactionType, __account)
        }
    }
}

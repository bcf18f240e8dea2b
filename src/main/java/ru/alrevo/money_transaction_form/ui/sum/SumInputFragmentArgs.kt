/*
 * Carries the sum input screen's arguments through navigation by packing them into a Bundle and
 * reading them back. toBundle writes transactionType and account under their own keys. It chooses
 * Parcelable or Serializable storage by checking each entity class at runtime. fromBundle reverses
 * this: transactionType is required, and account falls back to null.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

data class SumInputFragmentArgs(
	val transactionType: Transaction,
	val account: Account? = null
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// The check is made on the declared class, not the value, so every call takes the same
		// branch; a class that is neither type throws.
		if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
			result.putParcelable("transactionType", this.transactionType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
			result.putSerializable("transactionType", this.transactionType as Serializable)
		} else {
			throw UnsupportedOperationException(Transaction::class.java.name +
				" must implement Parcelable or Serializable or must be an Enum.")
		}
		// Unlike transactionType, an Account class that is neither type is left out without an
		// error. A null account is still written under its key.
		if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
			result.putParcelable("account", this.account as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
			result.putSerializable("account", this.account as Serializable?)
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SumInputFragmentArgs {
			// The bundle needs this class loader to unpack Parcelable entities defined alongside
			// this class.
			bundle.classLoader = SumInputFragmentArgs::class.java.classLoader
			val __transactionType : Transaction?
			if (bundle.containsKey("transactionType")) {
				if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
					Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
					// If the key is present but holds null, the value is rejected, because the
					// property is non-null.
					__transactionType = bundle.get("transactionType") as Transaction?
					if (__transactionType == null) {
						throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(Transaction::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue")
			}
			val __account : Account?
			if (bundle.containsKey("account")) {
				if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
					Serializable::class.java.isAssignableFrom(Account::class.java)) {
					// If the key is present but holds null, the result is null, the same as when
					// the key is missing.
					__account = bundle.get("account") as Account?
				} else {
					throw UnsupportedOperationException(Account::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing key matches the constructor's default, so an account is optional for
				// callers.
				__account = null
			}
			return SumInputFragmentArgs(__transactionType, __account)
		}
	}
}

/*
 * Holds the navigation arguments of the main method selection screen and converts them to and from
 * an Android Bundle. toBundle writes the optional account and the required transactionType under
 * the keys "account" and "transactionType", and fromBundle reads the same keys back, so both sides
 * must keep these strings in step. Each value goes in as Parcelable or Serializable, depending on
 * which interface its class implements, checked at runtime through reflection.
 */
package ru.alrevo.money_transaction_form.ui.method.main

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

data class MainMethodSelectionFragmentArgs(
    val account: Account? = null,
    val transactionType: Transaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable;
    // a null account is still written under its key.
    if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
      result.putParcelable("account", this.account as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
      result.putSerializable("account", this.account as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putParcelable("transactionType", this.transactionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putSerializable("transactionType", this.transactionType as Serializable)
    } else {
      // Unlike account, which is just left out when neither interface applies, a Transaction class
      // with no supported interface fails here.
      throw UnsupportedOperationException(Transaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainMethodSelectionFragmentArgs {
      // The class loader is set before any read so that the app's own Parcelable classes can be
      // unmarshalled.
      bundle.classLoader = MainMethodSelectionFragmentArgs::class.java.classLoader
      val __account : Account?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
            Serializable::class.java.isAssignableFrom(Account::class.java)) {
          __account = bundle.get("account") as Account?
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, which matches the constructor default.
        __account = null
      }
      // transactionType has no default, so a missing key is rejected here, and a key that is
      // present but holds null is rejected below.
      if (!bundle.containsKey("transactionType")) {
        throw IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue")
      }
      val __transactionType : Transaction?
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
          Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        __transactionType = bundle.get("transactionType") as Transaction?
        if (__transactionType == null) {
          throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(Transaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return MainMethodSelectionFragmentArgs(__account, __transactionType)
    }
  }
}

/*
 * Holds the trading account screen's two navigation arguments: the account number and an optional
 * Account. It converts them to and from a Bundle or a SavedStateHandle under the keys "acc_number"
 * and "account". When reading, both keys must be present, and acc_number must be non-null, while
 * account may hold null. Every conversion first checks whether Account implements Parcelable, then
 * Serializable, and throws UnsupportedOperationException if it is neither.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.commons.model.Account

data class TradingAccountFragmentArgs(
        val accNumber: String,
        val account: Account?
) : NavArgs {
    /**
     * Even a null account writes the "account" key, and fromBundle needs that key to be present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("acc_number", this.accNumber)
                // Parcelable is preferred. Serializable is used only when Account does not
                // implement Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
        return result
            }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The keys match toBundle, so each form can be read back by its matching from-method.
        result.set("acc_number", this.accNumber)
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.set("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.set("account", this.account as Serializable?)
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
        return result
            }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TradingAccountFragmentArgs {
            // Setting the class loader lets the bundle find the Account class when it unparcels
            // the stored value.
            bundle.setClassLoader(TradingAccountFragmentArgs::class.java.classLoader)
            val __accNumber : String?
            if (bundle.containsKey("acc_number")) {
                __accNumber = bundle.getString("acc_number")
                // A key that is present but null is rejected with its own message, separate from a
                // missing key.
                if (__accNumber == null) {
                    throw IllegalArgumentException("Argument \"acc_number\" is marked as non-null but was passed a null value.")
        }
            } else {
                throw IllegalArgumentException("Required argument \"acc_number\" is missing and does not have an android:defaultValue")
    }
            // The key only has to exist; a stored null becomes a null Account.
            if (!bundle.containsKey("account")) {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Account::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Account::class.java)) {
                throw UnsupportedOperationException(Account::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")

    }
            // bundle.get returns an untyped value, so the cast to Account? throws
            // ClassCastException if the key holds a different type.
            return TradingAccountFragmentArgs(
                    __accNumber,
                    bundle.get("account") as Account?
    )
}

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TradingAccountFragmentArgs {
        val __accNumber : String?
        if (savedStateHandle.contains("acc_number")) {
            // The generic getter takes its type, String?, from the declared type of __accNumber.
            __accNumber = savedStateHandle["acc_number"]
            if (__accNumber == null) {
                throw IllegalArgumentException("Argument \"acc_number\" is marked as non-null but was passed a null value")
    }
        } else {
            throw IllegalArgumentException("Required argument \"acc_number\" is missing and does not have an android:defaultValue")
        }
        if (!savedStateHandle.contains("account")) {
            throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
    }
        if (!Parcelable::class.java.isAssignableFrom(Account::class.java) &&
                !Serializable::class.java.isAssignableFrom(Account::class.java)) {
            throw UnsupportedOperationException(Account::class.java.name +
                    " must implement Parcelable or Serializable or must be an" +
                    " Enum.")

}
        // Account is read through type inference from the constructor parameter, with no explicit
        // cast as in fromBundle.
        return TradingAccountFragmentArgs(
                __accNumber,
                savedStateHandle["account"]
    )
}
    }
}

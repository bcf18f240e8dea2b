/*
 * Carries the two navigation arguments of the stock subscription confirmation screen, a
 * StockSubscription and an account number, and converts them to and from a Bundle or a
 * SavedStateHandle. Writers and readers share the literal keys "subscription" and "accountNumber",
 * so renaming one side alone breaks the round trip. The subscription is stored as Parcelable when
 * StockSubscription implements it, else as Serializable, else every conversion throws
 * UnsupportedOperationException. Readers reject a missing key or a null value with
 * IllegalArgumentException rather than returning defaults.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

public data class StockSubscriptionConfirmationFragmentArgs(
    public val subscription: StockSubscription,
    public val accountNumber: String,
) : NavArgs {
    /**
     * Builds a fresh Bundle; the Parcelable check comes first, so a type implementing both
     * interfaces is stored via putParcelable.
     */
    public fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is against the declared class, not the instance, so the same branch is taken
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(StockSubscription::class.java)) {
            val `__subscription` = this.subscription
            bundle.putParcelable("subscription", `__subscription` as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(StockSubscription::class.java)) {
            val `__subscription` = this.subscription
            bundle.putSerializable("subscription", `__subscription` as Serializable)
        }
        else {
            throw UnsupportedOperationException(StockSubscription::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("accountNumber", this.accountNumber)
        return bundle
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, for use
     * where state is restored from a SavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StockSubscription::class.java)) {
            val `__subscription` = this.subscription
            savedStateHandle["subscription"] = `__subscription` as Parcelable
        }
        else if (Serializable::class.java.isAssignableFrom(StockSubscription::class.java)) {
            val `__subscription` = this.subscription
            savedStateHandle["subscription"] = `__subscription` as Serializable
        }
        else {
            throw UnsupportedOperationException(StockSubscription::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle["accountNumber"] = this.accountNumber
        return savedStateHandle
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StockSubscriptionConfirmationFragmentArgs {
            // Sets the class loader before any read so the stored Parcelable can be unmarshalled
            // with the classes this app loads; without it, reading a custom Parcelable may fail to
            // find its class.
            bundle.classLoader = StockSubscriptionConfirmationFragmentArgs::class.java.classLoader
            val __subscription : StockSubscription?
            if (bundle.containsKey("subscription")) {
                if (Parcelable::class.java.isAssignableFrom(StockSubscription::class.java) ||
                    Serializable::class.java.isAssignableFrom(StockSubscription::class.java)) {
                    // Reads the value untyped and casts it; a key holding another type fails here
                    // with ClassCastException, not with the IllegalArgumentException below.
                    __subscription = bundle.get("subscription") as StockSubscription?
                }
                else {
                    throw UnsupportedOperationException(StockSubscription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key, so the two cases can be told apart by their messages.
                if (__subscription == null) {
                    throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }
            val __accountNumber : String?
            if (bundle.containsKey("accountNumber")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so both end in the null check below.
                __accountNumber = bundle.getString("accountNumber")
                if (__accountNumber == null) {
                    throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
            return StockSubscriptionConfirmationFragmentArgs(__subscription, __accountNumber)
        }

        /**
         * Unlike fromBundle, no class loader is set here, and values come back through the
         * handle's generic get, whose type is inferred from the declared local.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StockSubscriptionConfirmationFragmentArgs {
            val __subscription : StockSubscription?
            if (savedStateHandle.contains("subscription")) {
                if (Parcelable::class.java.isAssignableFrom(StockSubscription::class.java) ||
                    Serializable::class.java.isAssignableFrom(StockSubscription::class.java)) {
                    __subscription = savedStateHandle["subscription"]
                }
                else {
                    throw UnsupportedOperationException(StockSubscription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__subscription == null) {
                    throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }
            val __accountNumber : String?
            if (savedStateHandle.contains("accountNumber")) {
                __accountNumber = savedStateHandle["accountNumber"]
                if (__accountNumber == null) {
                    throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
            return StockSubscriptionConfirmationFragmentArgs(__subscription, __accountNumber)
        }
    }
}

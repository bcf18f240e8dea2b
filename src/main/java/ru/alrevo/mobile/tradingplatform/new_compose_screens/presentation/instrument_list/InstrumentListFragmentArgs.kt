/*
 * Carries the instrument list screen's navigation arguments: two required stock trading flags and
 * an optional trading account object. The companion rebuilds them from either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write them under the same three keys, so
 * reading back what the matching writer stored restores the three values. Both readers handle the
 * optional object first and the two booleans after it, throwing IllegalArgumentException when a
 * required key is missing. The key strings must stay identical across all four methods, or reads
 * fail or fall back to null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

data class InstrumentListFragmentArgs(
    val isStockTradingEnabledForCountry: Boolean,
    val isStockTradingEnabled: Boolean,
    val tradingAccountData: TradingAccountSubscriptionData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): InstrumentListFragmentArgs {
            // Setting the class loader before any read lets the Bundle instantiate app-defined
            // Parcelable classes when it unmarshals tradingAccountData; the system loader alone
            // may not find them.
            bundle.classLoader = InstrumentListFragmentArgs::class.java.classLoader
            val tradingAccountData : TradingAccountSubscriptionData?
            if (bundle.containsKey("tradingAccountData")) {
                // This runtime check decides whether the stored object can be read at all. If the
                // class implements neither Parcelable nor Serializable, the method throws
                // UnsupportedOperationException before the required flags are even examined.
                if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
                    // A key that is present but holds null yields null through the nullable cast,
                    // the same result as an absent key.
                    tradingAccountData = bundle.get("tradingAccountData") as TradingAccountSubscriptionData?
                } else {
                    throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tradingAccountData = null
            }
            val isStockTradingEnabledForCountry : Boolean
            if (bundle.containsKey("isStockTradingEnabledForCountry")) {
                // Only the key's presence is checked, so a stored false is accepted while a
                // missing key throws.
                isStockTradingEnabledForCountry = bundle.getBoolean("isStockTradingEnabledForCountry")
            } else {
                throw IllegalArgumentException("Required argument \"isStockTradingEnabledForCountry\" is missing and does not have an android:defaultValue")
            }
            val isStockTradingEnabled : Boolean
            if (bundle.containsKey("isStockTradingEnabled")) {
                isStockTradingEnabled = bundle.getBoolean("isStockTradingEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isStockTradingEnabled\" is missing and does not have an android:defaultValue")
            }
            return InstrumentListFragmentArgs(isStockTradingEnabledForCountry, isStockTradingEnabled, tradingAccountData)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstrumentListFragmentArgs {
            val tradingAccountData : TradingAccountSubscriptionData?
            if (savedStateHandle.contains("tradingAccountData")) {
                if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
                    // The typed get returns null for a stored null, so tradingAccountData stays
                    // optional here just as in fromBundle.
                    tradingAccountData = savedStateHandle.get<TradingAccountSubscriptionData?>("tradingAccountData")
                } else {
                    throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tradingAccountData = null
            }
            val isStockTradingEnabledForCountry : Boolean?
            if (savedStateHandle.contains("isStockTradingEnabledForCountry")) {
                // A SavedStateHandle can hold null under a present key, unlike Bundle.getBoolean,
                // which returns a primitive, so the value is read as Boolean? and checked before
                // use.
                isStockTradingEnabledForCountry = savedStateHandle["isStockTradingEnabledForCountry"]
                // After this check Kotlin smart-casts the value to a non-null Boolean, which the
                // constructor call requires.
                if (isStockTradingEnabledForCountry == null) {
                    throw IllegalArgumentException("Argument \"isStockTradingEnabledForCountry\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isStockTradingEnabledForCountry\" is missing and does not have an android:defaultValue")
            }
            val isStockTradingEnabled : Boolean?
            if (savedStateHandle.contains("isStockTradingEnabled")) {
                isStockTradingEnabled = savedStateHandle["isStockTradingEnabled"]
                if (isStockTradingEnabled == null) {
                    throw IllegalArgumentException("Argument \"isStockTradingEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isStockTradingEnabled\" is missing and does not have an android:defaultValue")
            }
            return InstrumentListFragmentArgs(isStockTradingEnabledForCountry, isStockTradingEnabled, tradingAccountData)
        }
    }
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Only one branch writes tradingAccountData, and Parcelable wins when the class implements
        // both. If it implements neither, the key is never written, and fromBundle then treats it
        // as absent and returns null.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
            // A null tradingAccountData is still stored under the key, and fromBundle reads it
            // back as null.
            result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
            result.putSerializable("tradingAccountData", this.tradingAccountData as Serializable?)
        }
        // Both flags are always written, which satisfies the required-key checks in fromBundle.
        result.putBoolean("isStockTradingEnabledForCountry", this.isStockTradingEnabledForCountry)
        result.putBoolean("isStockTradingEnabled", this.isStockTradingEnabled)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The branch order matches toBundle, so both containers store the account object under the
        // same key with the same type choice.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
            result.set("tradingAccountData", this.tradingAccountData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
            result.set("tradingAccountData", this.tradingAccountData as Serializable?)
        }
        result["isStockTradingEnabledForCountry"] = this.isStockTradingEnabledForCountry
        result["isStockTradingEnabled"] = this.isStockTradingEnabled
        return result
    }
}

/*
 * Moves an optional TradingAccountSubscriptionData argument for the stock subscriptions screen
 * into and out of a Bundle or a SavedStateHandle, always under the key "tradingAccountData". When
 * writing, the code checks at runtime which interface the class implements and uses the matching
 * Parcelable or Serializable call. When reading, it runs the same check and throws if neither
 * interface holds. A missing key gives null, the same as the constructor default.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class StockSubscriptionsFragmentArgs(
  val tradingAccountData: TradingAccountSubscriptionData? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable. If it implements neither, nothing is put and the Bundle comes back empty.
    if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.putSerializable("tradingAccountData", this.tradingAccountData as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.set("tradingAccountData", this.tradingAccountData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.set("tradingAccountData", this.tradingAccountData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StockSubscriptionsFragmentArgs {
      // The Bundle uses this class loader when it unmarshals stored objects, so the app's own
      // argument class can be resolved.
      bundle.classLoader = StockSubscriptionsFragmentArgs::class.java.classLoader
      val __tradingAccountData : TradingAccountSubscriptionData?
      if (bundle.containsKey("tradingAccountData")) {
        // If the key is present but holds null, the cast to the nullable type passes that null
        // through.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          __tradingAccountData =
              bundle.get("tradingAccountData") as TradingAccountSubscriptionData?
        }
        else {
          throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key and an explicit null both end up as a null argument.
        __tradingAccountData = null
      }
      return StockSubscriptionsFragmentArgs(__tradingAccountData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StockSubscriptionsFragmentArgs {
      val __tradingAccountData : TradingAccountSubscriptionData?
      if (savedStateHandle.contains("tradingAccountData")) {
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          __tradingAccountData =
              savedStateHandle.get<TradingAccountSubscriptionData?>("tradingAccountData")
        }
        else {
          throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tradingAccountData = null
      }
      return StockSubscriptionsFragmentArgs(__tradingAccountData)
    }
  }
}

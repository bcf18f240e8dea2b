/*
 * Carries the three navigation arguments of the instrument selection screen and converts them to
 * and from a Bundle or a SavedStateHandle. When writing, the account data is stored as Parcelable
 * or Serializable depending on a run-time check of its class; when reading, the same check runs
 * before the value is cast back. Every key is optional: a missing key yields null for the account
 * data and false for both flags. All four conversion methods use the same key strings, so a key
 * renamed in one must be renamed in the others.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

/**
 * The defaults here match the fallbacks that fromBundle and fromSavedStateHandle use when a key is
 * missing.
 */
public data class MT5InstrumentSelectFragmentArgs(
  public val tradingAccountData: TradingAccountSubscriptionData? = null,
  public val isQuestionnaireCompleted: Boolean = false,
  public val isStockTradingEnabled: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the value, so a null account is still written
    // under the key as a null Parcelable; if the class is neither Parcelable nor Serializable, the
    // key is not written at all.
    if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.putSerializable("tradingAccountData", this.tradingAccountData as Serializable?)
    }
    result.putBoolean("isQuestionnaireCompleted", this.isQuestionnaireCompleted)
    result.putBoolean("isStockTradingEnabled", this.isStockTradingEnabled)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.set("tradingAccountData", this.tradingAccountData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
      result.set("tradingAccountData", this.tradingAccountData as Serializable?)
    }
    result.set("isQuestionnaireCompleted", this.isQuestionnaireCompleted)
    result.set("isStockTradingEnabled", this.isStockTradingEnabled)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MT5InstrumentSelectFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild the app's own Parcelable
      // class when it unparcels the account data.
      bundle.setClassLoader(MT5InstrumentSelectFragmentArgs::class.java.getClassLoader())
      val __tradingAccountData : TradingAccountSubscriptionData?
      if (bundle.containsKey("tradingAccountData")) {
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          __tradingAccountData = bundle.get("tradingAccountData") as TradingAccountSubscriptionData?
        } else {
          // Reached only when the key is present but the class is neither Parcelable nor
          // Serializable, so such a Bundle cannot be read back.
          throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tradingAccountData = null
      }
      val __isQuestionnaireCompleted : Boolean
      if (bundle.containsKey("isQuestionnaireCompleted")) {
        // getBoolean runs only when the key exists, so its own default never applies; a missing
        // key is handled below as false.
        __isQuestionnaireCompleted = bundle.getBoolean("isQuestionnaireCompleted")
      } else {
        __isQuestionnaireCompleted = false
      }
      val __isStockTradingEnabled : Boolean
      if (bundle.containsKey("isStockTradingEnabled")) {
        __isStockTradingEnabled = bundle.getBoolean("isStockTradingEnabled")
      } else {
        __isStockTradingEnabled = false
      }
      return MT5InstrumentSelectFragmentArgs(__tradingAccountData, __isQuestionnaireCompleted,
          __isStockTradingEnabled)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MT5InstrumentSelectFragmentArgs {
      val __tradingAccountData : TradingAccountSubscriptionData?
      if (savedStateHandle.contains("tradingAccountData")) {
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          __tradingAccountData = savedStateHandle.get<TradingAccountSubscriptionData?>(
              "tradingAccountData")
        } else {
          throw UnsupportedOperationException(TradingAccountSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tradingAccountData = null
      }
      val __isQuestionnaireCompleted : Boolean?
      if (savedStateHandle.contains("isQuestionnaireCompleted")) {
        // Unlike fromBundle, a stored null flag is rejected here rather than read as false: a
        // handle with isQuestionnaireCompleted set to null throws, while one without the key gives
        // false.
        __isQuestionnaireCompleted = savedStateHandle["isQuestionnaireCompleted"]
        if (__isQuestionnaireCompleted == null) {
          throw IllegalArgumentException("Argument \"isQuestionnaireCompleted\" of type boolean does not support null values")
        }
      } else {
        __isQuestionnaireCompleted = false
      }
      val __isStockTradingEnabled : Boolean?
      if (savedStateHandle.contains("isStockTradingEnabled")) {
        __isStockTradingEnabled = savedStateHandle["isStockTradingEnabled"]
        if (__isStockTradingEnabled == null) {
          throw IllegalArgumentException("Argument \"isStockTradingEnabled\" of type boolean does not support null values")
        }
      } else {
        __isStockTradingEnabled = false
      }
      return MT5InstrumentSelectFragmentArgs(__tradingAccountData, __isQuestionnaireCompleted,
          __isStockTradingEnabled)
    }
  }
}

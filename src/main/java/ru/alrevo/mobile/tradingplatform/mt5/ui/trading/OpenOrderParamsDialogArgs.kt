/*
 * Carries the six arguments of the open order params dialog and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write the keys
 * that fromBundle and fromSavedStateHandle read back, so the key strings in writers and readers
 * must stay identical. The readers throw IllegalArgumentException when any of the five required
 * values is missing or null. Only stopLimitParams may be absent, and then it becomes null. The
 * three object-typed fields are stored as Parcelable or Serializable, chosen at runtime by
 * checking which interface their class implements.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Only stopLimitParams has a default, so it is the only constructor argument callers may leave
 * out.
 */
data class OpenOrderParamsDialogArgs(
  val symbol: String,
  val initFloatValue: Float,
  val scale: Int,
  val orderSide: OrderSide,
  val dialogType: OpenOrderDialogType,
  val stopLimitParams: StopLimitPriceParams? = null
) : NavArgs {
  /**
   * Builds a new Bundle whose keys match those fromBundle expects. For example, symbol "EURUSD",
   * initFloatValue 1.5f and scale 5 are stored as String, Float and Int under their own names, and
   * fromBundle reads back the same three values.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("symbol", this.symbol)
    result.putFloat("initFloatValue", this.initFloatValue)
    result.putInt("scale", this.scale)
    // The Parcelable check comes first, so a type implementing both interfaces is written with
    // putParcelable. A type implementing neither stops the whole conversion with an exception.
    if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java)) {
      result.putParcelable("orderSide", this.orderSide as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
      result.putSerializable("orderSide", this.orderSide as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSide::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
      result.putParcelable("dialogType", this.dialogType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
      result.putSerializable("dialogType", this.dialogType as Serializable)
    } else {
      throw UnsupportedOperationException(OpenOrderDialogType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the two required objects, this has no else branch. If StopLimitPriceParams implements
    // neither interface the key is left out, and fromBundle then treats the missing key as null.
    // When the type is supported, a null value is still written under the key.
    if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
      result.putParcelable("stopLimitParams", this.stopLimitParams as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
      result.putSerializable("stopLimitParams", this.stopLimitParams as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key but fills a fresh SavedStateHandle, which fromSavedStateHandle
   * reads back. It uses the same Parcelable-before-Serializable order and throws the same
   * exception.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("symbol", this.symbol)
    result.set("initFloatValue", this.initFloatValue)
    result.set("scale", this.scale)
    if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java)) {
      result.set("orderSide", this.orderSide as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
      result.set("orderSide", this.orderSide as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSide::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
      result.set("dialogType", this.dialogType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
      result.set("dialogType", this.dialogType as Serializable)
    } else {
      throw UnsupportedOperationException(OpenOrderDialogType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null stopLimitParams is stored as a null entry, so the key is present and the reader
    // returns null through the present-key path; a missing key gives the same null.
    if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
      result.set("stopLimitParams", this.stopLimitParams as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
      result.set("stopLimitParams", this.stopLimitParams as Serializable?)
    }
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers invoke the readers as static methods on
     * OpenOrderParamsDialogArgs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): OpenOrderParamsDialogArgs {
      // Setting the class loader before any get call lets the Bundle unmarshal Parcelable or
      // Serializable values of this app's own classes.
      bundle.setClassLoader(OpenOrderParamsDialogArgs::class.java.classLoader)
      val __symbol : String?
      if (bundle.containsKey("symbol")) {
        __symbol = bundle.getString("symbol")
        // getString can return null even when the key exists, so presence and non-null are checked
        // separately, each with its own message.
        if (__symbol == null) {
          throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue")
      }
      val __initFloatValue : Float
      // getFloat would return 0f for a missing key, so containsKey is checked first to tell a real
      // 0f from an absent argument; the same holds for getInt and scale.
      if (bundle.containsKey("initFloatValue")) {
        __initFloatValue = bundle.getFloat("initFloatValue")
      } else {
        throw IllegalArgumentException("Required argument \"initFloatValue\" is missing and does not have an android:defaultValue")
      }
      val __scale : Int
      if (bundle.containsKey("scale")) {
        __scale = bundle.getInt("scale")
      } else {
        throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
      }
      val __orderSide : OrderSide?
      if (bundle.containsKey("orderSide")) {
        // This repeats the interface check from toBundle, so a type supporting neither interface
        // fails the same way on both sides. bundle.get returns the stored object, which is then
        // cast to OrderSide.
        if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
          __orderSide = bundle.get("orderSide") as OrderSide?
        } else {
          throw UnsupportedOperationException(OrderSide::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSide == null) {
          throw IllegalArgumentException("Argument \"orderSide\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSide\" is missing and does not have an android:defaultValue")
      }
      val __dialogType : OpenOrderDialogType?
      if (bundle.containsKey("dialogType")) {
        if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          __dialogType = bundle.get("dialogType") as OpenOrderDialogType?
        } else {
          throw UnsupportedOperationException(OpenOrderDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dialogType == null) {
          throw IllegalArgumentException("Argument \"dialogType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dialogType\" is missing and does not have an android:defaultValue")
      }
      // This is the only optional argument: a missing key yields null instead of an exception, and
      // a stored null is accepted.
      val __stopLimitParams : StopLimitPriceParams?
      if (bundle.containsKey("stopLimitParams")) {
        if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          __stopLimitParams = bundle.get("stopLimitParams") as StopLimitPriceParams?
        } else {
          throw UnsupportedOperationException(StopLimitPriceParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __stopLimitParams = null
      }
      return OpenOrderParamsDialogArgs(__symbol, __initFloatValue, __scale, __orderSide, __dialogType,
          __stopLimitParams)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpenOrderParamsDialogArgs {
      // Reads the same keys as fromBundle, but from a SavedStateHandle, so there is no class
      // loader step.
      val __symbol : String?
      if (savedStateHandle.contains("symbol")) {
        __symbol = savedStateHandle["symbol"]
        if (__symbol == null) {
          throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue")
      }
      // Float and Int are read as nullable boxed values because the handle returns whatever object
      // was stored. A stored null is rejected with a type-specific message instead of being
      // unboxed.
      val __initFloatValue : Float?
      if (savedStateHandle.contains("initFloatValue")) {
        __initFloatValue = savedStateHandle["initFloatValue"]
        if (__initFloatValue == null) {
          throw IllegalArgumentException("Argument \"initFloatValue\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initFloatValue\" is missing and does not have an android:defaultValue")
      }
      val __scale : Int?
      if (savedStateHandle.contains("scale")) {
        __scale = savedStateHandle["scale"]
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
      }
      val __orderSide : OrderSide?
      if (savedStateHandle.contains("orderSide")) {
        if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
          __orderSide = savedStateHandle["orderSide"]
        } else {
          throw UnsupportedOperationException(OrderSide::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSide == null) {
          throw IllegalArgumentException("Argument \"orderSide\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSide\" is missing and does not have an android:defaultValue")
      }
      val __dialogType : OpenOrderDialogType?
      if (savedStateHandle.contains("dialogType")) {
        if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          __dialogType = savedStateHandle["dialogType"]
        } else {
          throw UnsupportedOperationException(OpenOrderDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dialogType == null) {
          throw IllegalArgumentException("Argument \"dialogType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dialogType\" is missing and does not have an android:defaultValue")
      }
      val __stopLimitParams : StopLimitPriceParams?
      if (savedStateHandle.contains("stopLimitParams")) {
        if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          __stopLimitParams = savedStateHandle["stopLimitParams"]
        } else {
          throw UnsupportedOperationException(StopLimitPriceParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __stopLimitParams = null
      }
      // Reaching here means every required value passed its checks, so the locals smart-cast to
      // the constructor's non-null parameter types.
      return OpenOrderParamsDialogArgs(__symbol, __initFloatValue, __scale, __orderSide, __dialogType,
          __stopLimitParams)
    }
  }
}

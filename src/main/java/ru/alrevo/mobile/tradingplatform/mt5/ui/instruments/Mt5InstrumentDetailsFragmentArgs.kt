/*
 * Holds the two required string arguments of the details screen and converts them to and from a
 * Bundle or a SavedStateHandle. All four conversions use the same keys, "instrumentId" and
 * "instrumentName", so output from toBundle can be read back by fromBundle. Reading from either
 * source checks each key in turn and throws IllegalArgumentException if the key is absent or maps
 * to null. A successfully built instance therefore always holds two non-null strings.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class Mt5InstrumentDetailsFragmentArgs(
  val instrumentId: String,
  val instrumentName: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("instrumentId", this.instrumentId)
    result.putString("instrumentName", this.instrumentName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["instrumentId"] = this.instrumentId
    result["instrumentName"] = this.instrumentName
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Mt5InstrumentDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = Mt5InstrumentDetailsFragmentArgs::class.java.classLoader
      val __instrumentId : String?
      if (bundle.containsKey("instrumentId")) {
        __instrumentId = bundle.getString("instrumentId")
        // A key that is present but holds null gets the "non-null" error, while an absent key
        // falls through to the "missing" error below, so the two cases can be told apart by
        // message.
        if (__instrumentId == null) {
          throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
      }
      // The name is checked only after the id, so a bundle missing both keys reports only the id.
      val __instrumentName : String?
      if (bundle.containsKey("instrumentName")) {
        __instrumentName = bundle.getString("instrumentName")
        if (__instrumentName == null) {
          throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
      }
      return Mt5InstrumentDetailsFragmentArgs(__instrumentId, __instrumentName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        Mt5InstrumentDetailsFragmentArgs {
      val __instrumentId : String?
      if (savedStateHandle.contains("instrumentId")) {
        // The handle's generic getter returns the stored value typed as String?, and it is
        // null-checked the same way as in fromBundle.
        __instrumentId = savedStateHandle["instrumentId"]
        if (__instrumentId == null) {
          throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
      }
      val __instrumentName : String?
      if (savedStateHandle.contains("instrumentName")) {
        __instrumentName = savedStateHandle["instrumentName"]
        if (__instrumentName == null) {
          throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
      }
      // Unlike the bundle path, the handle's stored values are read as they are, with no class
      // loader step.
      return Mt5InstrumentDetailsFragmentArgs(__instrumentId, __instrumentName)
    }
  }
}

/*
 * Holds the two navigation arguments of the method selection screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "selectedMethodId" and "selectedAccountNumber".
 * Both keys are required when reading, and a missing key throws IllegalArgumentException. The
 * account number may still be present with a null value. The writers and readers must use
 * identical key strings for a round trip to work.
 */
package ru.alrevo.money_transaction_form.ui.methodSelection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MethodSelectionFragmentArgs(
  val selectedMethodId: Long,
  val selectedAccountNumber: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("selectedMethodId", this.selectedMethodId)
    result.putString("selectedAccountNumber", this.selectedAccountNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedMethodId", this.selectedMethodId)
    result.set("selectedAccountNumber", this.selectedAccountNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MethodSelectionFragmentArgs {
      // Set before any read so the bundle unmarshals values with this module's class loader.
      bundle.classLoader = MethodSelectionFragmentArgs::class.java.classLoader
      val __selectedMethodId : Long
      // getLong returns 0 for an absent key, so containsKey is checked first to tell a missing
      // argument apart from an id of 0.
      if (bundle.containsKey("selectedMethodId")) {
        __selectedMethodId = bundle.getLong("selectedMethodId")
      } else {
        throw IllegalArgumentException("Required argument \"selectedMethodId\" is missing and does not have an android:defaultValue")
      }
      val __selectedAccountNumber : String?
      if (bundle.containsKey("selectedAccountNumber")) {
        // A key that is present with a null value yields null, which is accepted because the field
        // is nullable.
        __selectedAccountNumber = bundle.getString("selectedAccountNumber")
      } else {
        throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return MethodSelectionFragmentArgs(__selectedMethodId, __selectedAccountNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MethodSelectionFragmentArgs {
      val __selectedMethodId : Long?
      if (savedStateHandle.contains("selectedMethodId")) {
        // The handle stores boxed values, so the key can be present with a null value.
        __selectedMethodId = savedStateHandle["selectedMethodId"]
        if (__selectedMethodId == null) {
          // Null is rejected because the constructor needs a non-null Long. After this check the
          // value is smart-cast to non-null for the return below.
          throw IllegalArgumentException("Argument \"selectedMethodId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedMethodId\" is missing and does not have an android:defaultValue")
      }
      val __selectedAccountNumber : String?
      if (savedStateHandle.contains("selectedAccountNumber")) {
        // As with the bundle, a present key holding null gives a null account number.
        __selectedAccountNumber = savedStateHandle["selectedAccountNumber"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return MethodSelectionFragmentArgs(__selectedMethodId, __selectedAccountNumber)
    }
  }
}

/*
 * Holds the dialog's one required argument, methodId, and converts it to and from a Bundle or a
 * SavedStateHandle. Both sides use the key "methodId", so writers and readers must keep that
 * string identical. Both readers throw IllegalArgumentException when the key is missing, because
 * there is no default value.
 */
package ru.alrevo.money_transaction_form.ui.method.currency

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CurrencySelectionDialogFragmentArgs(
  val methodId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("methodId", this.methodId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("methodId", this.methodId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CurrencySelectionDialogFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = CurrencySelectionDialogFragmentArgs::class.java.classLoader
      val __methodId : Long
      if (bundle.containsKey("methodId")) {
        __methodId = bundle.getLong("methodId")
      } else {
        throw IllegalArgumentException("Required argument \"methodId\" is missing and does not have an android:defaultValue")
      }
      return CurrencySelectionDialogFragmentArgs(__methodId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CurrencySelectionDialogFragmentArgs {
      val __methodId : Long?
      if (savedStateHandle.contains("methodId")) {
        __methodId = savedStateHandle.get<Long?>("methodId")
        if (__methodId == null) {
          throw IllegalArgumentException("Argument \"methodId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"methodId\" is missing and does not have an android:defaultValue")
      }
      return CurrencySelectionDialogFragmentArgs(__methodId)
    }
  }
}

/*
 * Holds the two navigation arguments of the account selection screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. Both factory methods require both
 * keys to be present: transactionDstDirection must also be non-null, while selectedAccountNumber
 * may hold null but may not be absent.
 */
package ru.alrevo.money_transaction_form.ui.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountSelectionFragmentArgs(
  val transactionDstDirection: String,
  val selectedAccountNumber: String?
) :
    NavArgs {
  /**
   * Writes both keys even when selectedAccountNumber is null, so fromBundle later finds the key
   * and accepts the null value instead of throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transactionDstDirection", this.transactionDstDirection)
    result.putString("selectedAccountNumber", this.selectedAccountNumber)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read back exactly what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["transactionDstDirection"] = this.transactionDstDirection
    result["selectedAccountNumber"] = this.selectedAccountNumber
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountSelectionFragmentArgs {
      // Sets the class loader before any read so the Bundle unparcels its contents with this
      // module's classes.
      bundle.setClassLoader(AccountSelectionFragmentArgs::class.java.classLoader)
      val __transactionDstDirection : String?
      if (bundle.containsKey("transactionDstDirection")) {
        __transactionDstDirection = bundle.getString("transactionDstDirection")
        // A key that is present but maps to null fails here; a Bundle built by toBundle never
        // does, because the constructor makes the direction non-null.
        if (__transactionDstDirection == null) {
          throw IllegalArgumentException("Argument \"transactionDstDirection\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionDstDirection\" is missing and does not have an android:defaultValue")
      }
      val __selectedAccountNumber : String?
      if (bundle.containsKey("selectedAccountNumber")) {
        __selectedAccountNumber = bundle.getString("selectedAccountNumber")
      } else {
        throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return AccountSelectionFragmentArgs(__transactionDstDirection, __selectedAccountNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountSelectionFragmentArgs {
      val __transactionDstDirection : String?
      if (savedStateHandle.contains("transactionDstDirection")) {
        __transactionDstDirection = savedStateHandle["transactionDstDirection"]
        if (__transactionDstDirection == null) {
          throw IllegalArgumentException("Argument \"transactionDstDirection\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionDstDirection\" is missing and does not have an android:defaultValue")
      }
      val __selectedAccountNumber : String?
      if (savedStateHandle.contains("selectedAccountNumber")) {
        // As with the Bundle path, a stored null is accepted and only a missing key is rejected.
        __selectedAccountNumber = savedStateHandle["selectedAccountNumber"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return AccountSelectionFragmentArgs(__transactionDstDirection, __selectedAccountNumber)
    }
  }
}

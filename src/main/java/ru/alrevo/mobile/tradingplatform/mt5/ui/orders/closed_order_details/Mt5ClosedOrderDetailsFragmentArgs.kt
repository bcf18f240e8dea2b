/*
 * Holds the closed-order details screen's arguments and moves them to and from a Bundle or a
 * SavedStateHandle under the keys "closedId" and "accountNumber". closedId is required and
 * non-null. accountNumber is optional and becomes null when absent.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class Mt5ClosedOrderDetailsFragmentArgs(
  val closedId: String,
  val accountNumber: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountNumber", this.accountNumber)
    result.putString("closedId", this.closedId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("accountNumber", this.accountNumber)
    result.set("closedId", this.closedId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Mt5ClosedOrderDetailsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(Mt5ClosedOrderDetailsFragmentArgs::class.java.classLoader)
      val __accountNumber : String?
      if (bundle.containsKey("accountNumber")) {
        // A key that is present can still hold null, which is allowed for this optional value.
        __accountNumber = bundle.getString("accountNumber")
      } else {
        __accountNumber = null
      }
      val __closedId : String?
      if (bundle.containsKey("closedId")) {
        __closedId = bundle.getString("closedId")
        // A closedId key that is present but holds null is rejected, just as a missing key is.
        if (__closedId == null) {
          throw IllegalArgumentException("Argument \"closedId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default for closedId, so a bundle without the key cannot build these
        // arguments.
        throw IllegalArgumentException("Required argument \"closedId\" is missing and does not have an android:defaultValue")
      }
      return Mt5ClosedOrderDetailsFragmentArgs(__closedId, __accountNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        Mt5ClosedOrderDetailsFragmentArgs {
      // Follows the same presence and null rules as fromBundle, reading from the handle instead.
      val __accountNumber : String?
      if (savedStateHandle.contains("accountNumber")) {
        __accountNumber = savedStateHandle["accountNumber"]
      } else {
        __accountNumber = null
      }
      val __closedId : String?
      if (savedStateHandle.contains("closedId")) {
        __closedId = savedStateHandle["closedId"]
        if (__closedId == null) {
          throw IllegalArgumentException("Argument \"closedId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"closedId\" is missing and does not have an android:defaultValue")
      }
      return Mt5ClosedOrderDetailsFragmentArgs(__closedId, __accountNumber)
    }
  }
}

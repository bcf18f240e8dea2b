/*
 * Holds the optional message argument for the orders main screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "message". A missing key is read back as null,
 * which is also the constructor default, so an absent message and an explicit null give equal
 * objects.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrdersMainFragmentArgs(
  val message: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrdersMainFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so the bundle unpacks its
      // contents with it.
      bundle.setClassLoader(OrdersMainFragmentArgs::class.java.classLoader)
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      return OrdersMainFragmentArgs(__message)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrdersMainFragmentArgs {
      // The contains check mirrors fromBundle: with no "message" entry the result has message null
      // rather than failing.
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        __message = null
      }
      return OrdersMainFragmentArgs(__message)
    }
  }
}

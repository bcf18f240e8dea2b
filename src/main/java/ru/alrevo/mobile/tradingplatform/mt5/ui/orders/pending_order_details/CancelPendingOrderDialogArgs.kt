/*
 * Carries the three required arguments of the cancel dialog and converts them to and from a Bundle
 * or a SavedStateHandle under the keys orderId, instrumentId and price. The to-methods write every
 * field unconditionally. The from-methods require every key to be present and, for the strings and
 * the handle's Long, non-null, and throw IllegalArgumentException otherwise. A successful read
 * therefore always yields a fully populated object, which the dialog gets from its fragment
 * arguments through navArgs.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CancelPendingOrderDialogArgs(
    val orderId: Long,
    val instrumentId: String,
    val price: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putString("instrumentId", this.instrumentId)
        result.putString("price", this.price)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // set stores orderId as a boxed Long, which fromSavedStateHandle reads back through its
        // nullable check.
        result.set("orderId", this.orderId)
        result.set("instrumentId", this.instrumentId)
        result.set("price", this.price)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelPendingOrderDialogArgs {
            bundle.setClassLoader(CancelPendingOrderDialogArgs::class.java.classLoader)
            val __orderId : Long
            // The key check is needed because getLong returns 0 for a missing key, which would
            // otherwise pass silently as order 0.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getLong("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __instrumentId : String?
            if (bundle.containsKey("instrumentId")) {
                __instrumentId = bundle.getString("instrumentId")
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __price : String?
            if (bundle.containsKey("price")) {
                __price = bundle.getString("price")
                if (__price == null) {
                    throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            return CancelPendingOrderDialogArgs(__orderId, __instrumentId, __price)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CancelPendingOrderDialogArgs {
            // Declared nullable because the handle holds the value boxed, so an explicit null can
            // be present and must be rejected here rather than unboxed.
            val __orderId : Long?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __instrumentId : String?
            if (savedStateHandle.contains("instrumentId")) {
                __instrumentId = savedStateHandle["instrumentId"]
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __price : String?
            if (savedStateHandle.contains("price")) {
                __price = savedStateHandle["price"]
                if (__price == null) {
                    throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            return CancelPendingOrderDialogArgs(__orderId, __instrumentId, __price)
        }
    }
}

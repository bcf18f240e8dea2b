/*
 * Carries the edit-volume dialog's two navigation arguments, an order id and an instrument id. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "orderId" and
 * "instrumentId". Both read paths require both keys to be present with non-null values and throw
 * IllegalArgumentException otherwise, so a Bundle built by hand must use exactly these keys.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditOpenOrderVolumeDialogFragmentArgs(
    val orderId: Long,
    val instrumentId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putString("instrumentId", this.instrumentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        result.set("instrumentId", this.instrumentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditOpenOrderVolumeDialogFragmentArgs {
            // Sets this class's loader before reading, so any parcelled values in the bundle
            // resolve with the app's classes.
            bundle.setClassLoader(EditOpenOrderVolumeDialogFragmentArgs::class.java.classLoader)
            val __orderId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would otherwise pass silently as order id 0.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getLong("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __instrumentId : String?
            if (bundle.containsKey("instrumentId")) {
                __instrumentId = bundle.getString("instrumentId")
                // A present key can still map to null, so presence and value are checked
                // separately.
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            return EditOpenOrderVolumeDialogFragmentArgs(__orderId, __instrumentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditOpenOrderVolumeDialogFragmentArgs {
            // SavedStateHandle holds boxed values, so the Long read here can be null even though
            // the argument itself is non-null; that case is rejected.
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
            return EditOpenOrderVolumeDialogFragmentArgs(__orderId, __instrumentId)
        }
    }
}

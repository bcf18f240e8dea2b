/*
 * Carries the single required orderId navigation argument and converts it to and from a Bundle and
 * a SavedStateHandle. Both use the key "orderId". Both readers throw IllegalArgumentException when
 * the key is absent or its value is null, so every instance they build has a non-null id.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.main

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OpenOrderDetailsMainFragmentArgs(
    val orderId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenOrderDetailsMainFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(OpenOrderDetailsMainFragmentArgs::class.java.classLoader)
            // Kept nullable because getString may return null. The check below narrows it before
            // construction.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OpenOrderDetailsMainFragmentArgs(__orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpenOrderDetailsMainFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                // The indexed get is untyped, so a non-String value stored under this key would
                // fail only when read.
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OpenOrderDetailsMainFragmentArgs(__orderId)
        }
    }
}

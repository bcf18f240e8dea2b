/*
 * Carries a single required Long, initValue, into the deviation dialog through a Bundle or a
 * SavedStateHandle, always under the key "initValue". Each from-method reverses its matching
 * to-method and throws IllegalArgumentException when the key is absent, so the value must be
 * stored before it is read back.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviationParamsDialogArgs(
    val initValue: Long,
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("initValue", this.initValue)
        return result
    }

    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initValue", this.initValue)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): DeviationParamsDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DeviationParamsDialogArgs::class.java.classLoader
            val __initValue : Long
            if (bundle.containsKey("initValue")) {
                __initValue = bundle.getLong("initValue")
            } else {
                // The argument has no default, so a missing key is an error and never falls back
                // to zero.
                throw java.lang.IllegalArgumentException("Required argument \"initValue\" is missing and does not have an android:defaultValue")
            }
            return DeviationParamsDialogArgs(__initValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviationParamsDialogArgs {
            val __initValue : Long?
            if (savedStateHandle.contains("initValue")) {
                // The handle holds boxed values, so a key that is present but maps to null is
                // rejected because the property is a non-null Long.
                __initValue = savedStateHandle["initValue"]
                if (__initValue == null) {
                    throw java.lang.IllegalArgumentException("Argument \"initValue\" of type long does not support null values")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"initValue\" is missing and does not have an android:defaultValue")
            }
            return DeviationParamsDialogArgs(__initValue)
        }
    }
}

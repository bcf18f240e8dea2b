/*
 * Carries the screen's one required navigation argument, the instrument id, and writes it to or
 * reads it from a Bundle or SavedStateHandle under the key "instrumentId". Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a constructed instance always
 * has a non-null id.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IndicatorListFragmentArgs(val instrumentId: String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("instrumentId", this.instrumentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("instrumentId", this.instrumentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IndicatorListFragmentArgs {
            // The class loader is set before any value is read, so unparcelling from this bundle
            // uses this class's loader.
            bundle.classLoader = IndicatorListFragmentArgs::class.java.classLoader
            val __instrumentId : String?
            if (bundle.containsKey("instrumentId")) {
                __instrumentId = bundle.getString("instrumentId")
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            return IndicatorListFragmentArgs(__instrumentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IndicatorListFragmentArgs {
            val __instrumentId : String?
            if (savedStateHandle.contains("instrumentId")) {
                __instrumentId = savedStateHandle["instrumentId"]
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            return IndicatorListFragmentArgs(__instrumentId)
        }
    }
}

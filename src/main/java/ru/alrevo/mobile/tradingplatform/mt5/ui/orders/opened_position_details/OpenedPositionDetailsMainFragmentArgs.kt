/*
 * Holds the one required positionId string for the opened-position details screen and converts it
 * to and from a Bundle or a SavedStateHandle, both under the key "positionId". The to methods
 * always write the key, and the from factories reject a missing key or a null value with
 * IllegalArgumentException. So a round trip through either container gives back an equal instance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OpenedPositionDetailsMainFragmentArgs(
    val positionId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("positionId", this.positionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("positionId", this.positionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenedPositionDetailsMainFragmentArgs {
            // Sets this class's class loader on the bundle before any read, so that values
            // unparcelled from it resolve against the app's classes.
            bundle.setClassLoader(OpenedPositionDetailsMainFragmentArgs::class.java.classLoader)
            val __positionId : String?
            if (bundle.containsKey("positionId")) {
                __positionId = bundle.getString("positionId")
                if (__positionId == null) {
                    throw IllegalArgumentException("Argument \"positionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"positionId\" is missing and does not have an android:defaultValue")
            }
            return OpenedPositionDetailsMainFragmentArgs(__positionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OpenedPositionDetailsMainFragmentArgs {
            val __positionId : String?
            if (savedStateHandle.contains("positionId")) {
                // Uses the same key and the same two failure cases as fromBundle, so both sources
                // reject the same bad input.
                __positionId = savedStateHandle["positionId"]
                if (__positionId == null) {
                    throw IllegalArgumentException("Argument \"positionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"positionId\" is missing and does not have an android:defaultValue")
            }
            return OpenedPositionDetailsMainFragmentArgs(__positionId)
        }
    }
}

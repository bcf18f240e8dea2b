/*
 * Turns the close-position dialog's one argument, the position id, into a typed object and back.
 * toBundle and toSavedStateHandle write it under the "positionId" key, and the matching fromBundle
 * and fromSavedStateHandle factories read that same key back. Both factories throw
 * IllegalArgumentException when the key is missing, because there is no default value.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClosePositionDialogArgs(
    val positionId: Long,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putLong("positionId", positionId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it.set("positionId", positionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosePositionDialogArgs {
            bundle.classLoader = ClosePositionDialogArgs::class.java.classLoader
            val __positionId : Long
            // The key must be checked first because getLong returns 0 for a missing key, and that
            // could not be told apart from a real position id of 0.
            if (bundle.containsKey("positionId")) {
                __positionId = bundle.getLong("positionId")
            } else {
                throw IllegalArgumentException("Required argument \"positionId\" is missing and does not have an android:defaultValue")
            }
            return ClosePositionDialogArgs(__positionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ClosePositionDialogArgs {
            val __positionId : Long?
            if (savedStateHandle.contains("positionId")) {
                // The stored value is untyped, so it may be a null present under the key.
                __positionId = savedStateHandle["positionId"]
                // The non-null positionId property cannot take null, so a key that is present but
                // holds null is rejected.
                if (__positionId == null) {
                    throw IllegalArgumentException("Argument \"positionId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"positionId\" is missing and does not have an android:defaultValue")
            }
            return ClosePositionDialogArgs(__positionId)
        }
    }
}

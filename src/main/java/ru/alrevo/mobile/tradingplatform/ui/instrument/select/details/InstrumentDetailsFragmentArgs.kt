/*
 * Holds the two required string arguments of the instrument details screen and converts them to
 * and from a Bundle or a SavedStateHandle. Both forms use the keys "instrumentId" and
 * "instrumentName". The fragment obtains this object through navArgs, which builds it from the
 * fragment's arguments Bundle with fromBundle. Each from-method throws IllegalArgumentException
 * unless both keys are present and non-null, so every instance it returns holds two non-null
 * strings.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InstrumentDetailsFragmentArgs(
    val instrumentId: String,
    val instrumentName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones read in fromBundle and fromSavedStateHandle, or a
        // round trip fails with a missing-argument error.
        result.putString("instrumentId", this.instrumentId)
        result.putString("instrumentName", this.instrumentName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("instrumentId", this.instrumentId)
        result.set("instrumentName", this.instrumentName)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): InstrumentDetailsFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = InstrumentDetailsFragmentArgs::class.java.classLoader
            // A key that is present with a null value and a key that is absent both fail, but with
            // different messages, so the message shows which case happened.
            val __instrumentId : String?
            if (bundle.containsKey("instrumentId")) {
                __instrumentId = bundle.getString("instrumentId")
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __instrumentName : String?
            if (bundle.containsKey("instrumentName")) {
                __instrumentName = bundle.getString("instrumentName")
                if (__instrumentName == null) {
                    throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only after both values pass their checks, so the non-null
            // constructor parameters accept them.
            return InstrumentDetailsFragmentArgs(__instrumentId, __instrumentName)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            InstrumentDetailsFragmentArgs {
            // Uses the same checks and messages as fromBundle, but reads from a SavedStateHandle,
            // which needs no class loader set.
            val __instrumentId : String?
            if (savedStateHandle.contains("instrumentId")) {
                __instrumentId = savedStateHandle["instrumentId"]
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __instrumentName : String?
            if (savedStateHandle.contains("instrumentName")) {
                __instrumentName = savedStateHandle["instrumentName"]
                if (__instrumentName == null) {
                    throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, both values are known to be non-null here.
            return InstrumentDetailsFragmentArgs(__instrumentId, __instrumentName)
        }
    }
}

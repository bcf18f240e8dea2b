/*
 * Carries the closed-order details screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same three string keys. The toBundle and toSavedStateHandle methods
 * write every key. The fromBundle and fromSavedStateHandle methods read the keys back, require
 * closedId, and treat an absent accountId or closedTimestamp as null. The key strings must stay
 * identical across all four methods, or a round trip silently drops values.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ClosedOrderDetailsFragmentArgs(
    val closedId: String,
    val accountId: String? = null,
    val closedTimestamp: String? = null
) : NavArgs {
    /**
     * Stores null optional values under their keys too, so fromBundle finds the key and reads back
     * null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("closedId", this.closedId)
        result.putString("accountId", this.accountId)
        result.putString("closedTimestamp", this.closedTimestamp)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("closedId", this.closedId)
        result.set("accountId", this.accountId)
        result.set("closedTimestamp", this.closedTimestamp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosedOrderDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ClosedOrderDetailsFragmentArgs::class.java.classLoader
            val closedId : String
            // closedId is mandatory: a missing key and a key holding null both throw
            // IllegalArgumentException, with different messages.
            if (bundle.containsKey("closedId")) {
                closedId = bundle.getString("closedId") ?: throw IllegalArgumentException("Argument \"closedId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"closedId\" is missing and does not have an android:defaultValue")
            }
            val accountId : String?
            if (bundle.containsKey("accountId")) {
                accountId = bundle.getString("accountId")
            } else {
                accountId = null
            }
            val closedTimestamp : String?
            if (bundle.containsKey("closedTimestamp")) {
                closedTimestamp = bundle.getString("closedTimestamp")
            } else {
                closedTimestamp = null
            }
            return ClosedOrderDetailsFragmentArgs(closedId, accountId, closedTimestamp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClosedOrderDetailsFragmentArgs {
            // Declared nullable because the handle returns a nullable value; the null check below
            // smart-casts it to String for the constructor.
            val closedId : String?
            if (savedStateHandle.contains("closedId")) {
                closedId = savedStateHandle["closedId"]
                if (closedId == null) {
                    throw IllegalArgumentException("Argument \"closedId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"closedId\" is missing and does not have an android:defaultValue")
            }
            val accountId : String?
            if (savedStateHandle.contains("accountId")) {
                accountId = savedStateHandle["accountId"]
            } else {
                accountId = null
            }
            val closedTimestamp : String?
            if (savedStateHandle.contains("closedTimestamp")) {
                closedTimestamp = savedStateHandle["closedTimestamp"]
            } else {
                closedTimestamp = null
            }
            return ClosedOrderDetailsFragmentArgs(closedId, accountId, closedTimestamp)
        }
    }
}

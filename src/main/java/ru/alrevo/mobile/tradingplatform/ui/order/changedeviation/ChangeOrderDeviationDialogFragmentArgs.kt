/*
 * Holds the two dialog arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "instrumentId" and "deviation". When writing, the storage type for the deviation
 * is chosen at run time by checking whether Decimal0f is Parcelable or Serializable, and an
 * exception is thrown if it is neither. When reading, both keys must be present or
 * IllegalArgumentException is thrown. A null instrument id is rejected, but a null deviation under
 * a present key is accepted.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changedeviation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import org.decimal4j.immutable.Decimal0f

data class ChangeOrderDeviationDialogFragmentArgs(
    val instrumentId: String,
    val deviation: Decimal0f?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("instrumentId", this.instrumentId)
        // Parcelable is checked before Serializable, so a type that implements both would be
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Decimal0f::class.java)) {
            // A null deviation is stored as a null entry under the key, which fromBundle later
            // reads back as null rather than treating the key as missing.
            result.putParcelable("deviation", this.deviation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Decimal0f::class.java)) {
            result.putSerializable(
                "deviation",
                this.deviation as java.io.Serializable?
            )
        } else {
            // The check depends only on the class and not on the value, so for a given Decimal0f
            // class it either throws for every instance or for none.
            throw UnsupportedOperationException(Decimal0f::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same type checks as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["instrumentId"] = this.instrumentId
        if (Parcelable::class.java.isAssignableFrom(Decimal0f::class.java)) {
            result["deviation"] = this.deviation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Decimal0f::class.java)) {
            result["deviation"] = this.deviation as java.io.Serializable?
        } else {
            throw UnsupportedOperationException(Decimal0f::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * DEPRECATION is suppressed because the deviation is read with the untyped Bundle.get.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ChangeOrderDeviationDialogFragmentArgs {
            // The class loader must be set before reading so that a parceled deviation can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(ChangeOrderDeviationDialogFragmentArgs::class.java.classLoader)
            val __instrumentId: String?
            if (bundle.containsKey("instrumentId")) {
                __instrumentId = bundle.getString("instrumentId")
                // For instrumentId, a present key with a null value is an error, unlike for
                // deviation.
                if (__instrumentId == null) {
                    throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __deviation: Decimal0f?
            if (bundle.containsKey("deviation")) {
                if (Parcelable::class.java.isAssignableFrom(Decimal0f::class.java) ||
                    Serializable::class.java.isAssignableFrom(Decimal0f::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null gives a null deviation,
                    // while a value of another type throws ClassCastException.
                    __deviation = bundle.get("deviation") as Decimal0f?
                } else {
                    throw UnsupportedOperationException(
                        (Decimal0f::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            } else {
                // The key must exist even when the value is null, so a caller that wants no
                // deviation still has to put the key with a null value, as toBundle does.
                throw IllegalArgumentException("Required argument \"deviation\" is missing and does not have an android:defaultValue")
            }
            return ChangeOrderDeviationDialogFragmentArgs(__instrumentId, __deviation)
        }

        /**
         * @param savedStateHandle SavedStateHandle of the arguments
         * @throws IllegalArgumentException if a mandatory argument doesn't exist
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeOrderDeviationDialogFragmentArgs {
            val __instrumentId: String?
            if (savedStateHandle.contains("instrumentId")) {
                __instrumentId = savedStateHandle["instrumentId"]
                // requireNotNull throws IllegalArgumentException, matching the exception type used
                // in fromBundle.
                requireNotNull(__instrumentId) { "Argument \"instrumentId\" is marked as non-null but was passed a null value" }
            } else {
                throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
            }
            val __deviation: Decimal0f?
            if (savedStateHandle.contains("deviation")) {
                if (Parcelable::class.java.isAssignableFrom(Decimal0f::class.java) ||
                    Serializable::class.java.isAssignableFrom(Decimal0f::class.java)
                ) {
                    // A null entry stored under the key is returned as a null deviation.
                    __deviation = savedStateHandle["deviation"]
                } else {
                    throw UnsupportedOperationException(
                        (Decimal0f::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviation\" is missing and does not have an android:defaultValue")
            }
            return ChangeOrderDeviationDialogFragmentArgs(__instrumentId, __deviation)
        }
    }
}

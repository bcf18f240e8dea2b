/*
 * Holds the single required cbRate argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "cbRate". Every path uses reflection to check that CbRate
 * implements Parcelable or Serializable, tries Parcelable first, and throws
 * UnsupportedOperationException if it implements neither. The readers reject a missing key or a
 * null value with IllegalArgumentException, so a constructed instance always holds a non-null
 * rate.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import java.io.Serializable

data class CbRatesDetailFragmentArgs(
    val cbRate: CbRate
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CbRate::class.java)) {
            result.putParcelable("cbRate", this.cbRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
            result.putSerializable("cbRate", this.cbRate as Serializable)
        } else {
            throw UnsupportedOperationException(CbRate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same storage rules as toBundle, using the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CbRate::class.java)) {
            result.set("cbRate", this.cbRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
            result.set("cbRate", this.cbRate as Serializable)
        } else {
            throw UnsupportedOperationException(CbRate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CbRatesDetailFragmentArgs {
            // Sets the class loader before reading so the bundle can rebuild the CbRate class when
            // it is unparcelled.
            bundle.classLoader = CbRatesDetailFragmentArgs::class.java.classLoader
            // Presence is checked before type, so a missing key is reported as missing even when
            // the type check would also fail.
            if (!bundle.containsKey("cbRate")) {
                throw IllegalArgumentException("Required argument \"cbRate\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CbRate::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
                throw UnsupportedOperationException(CbRate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast throws ClassCastException if the key holds another type; a stored null
            // falls through to the null check.
            val cbRate = bundle.get("cbRate") as CbRate?
            if (cbRate == null) {
                throw IllegalArgumentException("Argument \"cbRate\" is marked as non-null but was passed a null value.")
            }
            return CbRatesDetailFragmentArgs(cbRate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CbRatesDetailFragmentArgs {
            // Checks in the same order as fromBundle: presence, then type, then null.
            if (!savedStateHandle.contains("cbRate")) {
                throw IllegalArgumentException("Required argument \"cbRate\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CbRate::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
                throw UnsupportedOperationException(CbRate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val cbRate = savedStateHandle.get<CbRate?>("cbRate")
            if (cbRate == null) {
                throw IllegalArgumentException("Argument \"cbRate\" is marked as non-null but was passed a null value")
            }
            return CbRatesDetailFragmentArgs(cbRate)
        }
    }
}

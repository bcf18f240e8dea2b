/*
 * Carries the single required InterestRate navigation argument under the key "interestRate" and
 * converts it to and from a Bundle or a SavedStateHandle. Writing uses Parcelable storage when
 * InterestRate implements Parcelable, otherwise Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading checks the same class rule, then throws
 * IllegalArgumentException when the key is absent or holds null, so every instance built this way
 * holds a non-null rate.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate

data class InterestRatesDetailFragmentArgs(
    val interestRate: InterestRate
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the InterestRate class, not on the instance, so every call takes the
        // same branch, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(InterestRate::class.java)) {
            result.putParcelable("interestRate", this.interestRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InterestRate::class.java)) {
            result.putSerializable("interestRate", this.interestRate as Serializable)
        } else {
            throw UnsupportedOperationException(InterestRate::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the rate into a fresh SavedStateHandle under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InterestRate::class.java)) {
            result.set("interestRate", this.interestRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InterestRate::class.java)) {
            result.set("interestRate", this.interestRate as Serializable)
        } else {
            throw UnsupportedOperationException(InterestRate::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterestRatesDetailFragmentArgs {
            // Setting this class's loader lets the bundle resolve the app's InterestRate class
            // when it reads the stored value.
            bundle.setClassLoader(InterestRatesDetailFragmentArgs::class.java.classLoader)
            val __interestRate : InterestRate?
            if (bundle.containsKey("interestRate")) {
                if (Parcelable::class.java.isAssignableFrom(InterestRate::class.java) ||
                        Serializable::class.java.isAssignableFrom(InterestRate::class.java)) {
                    // Bundle.get returns the stored object however it was put. The cast to a
                    // nullable type lets a stored null reach the explicit check below instead of
                    // failing in the cast.
                    __interestRate = bundle.get("interestRate") as InterestRate?
                } else {
                    throw UnsupportedOperationException(InterestRate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__interestRate == null) {
                    throw IllegalArgumentException("Argument \"interestRate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interestRate\" is missing and does not have an android:defaultValue")
            }
            return InterestRatesDetailFragmentArgs(__interestRate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InterestRatesDetailFragmentArgs {
            val __interestRate : InterestRate?
            if (savedStateHandle.contains("interestRate")) {
                if (Parcelable::class.java.isAssignableFrom(InterestRate::class.java) ||
                        Serializable::class.java.isAssignableFrom(InterestRate::class.java)) {
                    __interestRate = savedStateHandle.get<InterestRate?>("interestRate")
                } else {
                    throw UnsupportedOperationException(InterestRate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__interestRate == null) {
                    throw IllegalArgumentException("Argument \"interestRate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interestRate\" is missing and does not have an android:defaultValue")
            }
            return InterestRatesDetailFragmentArgs(__interestRate)
        }
    }
}

/*
 * Holds the single required navigation argument, an AnalyticPost stored under the key
 * "analyticsData", and converts it to and from a Bundle or a SavedStateHandle. Each conversion
 * picks the storage type from the AnalyticPost class: Parcelable first, then Serializable. If the
 * class is neither, it throws UnsupportedOperationException. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so a successfully built instance
 * always has a non-null post.
 */
package ru.alrevo.mobile.content.pages.today.analytics.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost

data class AnalyticsDetailFragmentArgs(
    val analyticsData: AnalyticPost,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made against the class, not the instance, so every call takes the same
        // branch. If AnalyticPost implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
            result.putParcelable("analyticsData", this.analyticsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
            result.putSerializable("analyticsData", this.analyticsData as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same Parcelable-then-Serializable order as toBundle, so values
     * written either way read back the same.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
            result["analyticsData"] = this.analyticsData as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
            result["analyticsData"] = this.analyticsData as Serializable
        } else {
            throw UnsupportedOperationException(AnalyticPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnalyticsDetailFragmentArgs {
            // The bundle gets this class's loader so that it can unmarshal the AnalyticPost class
            // when reading the parceled value.
            bundle.classLoader = AnalyticsDetailFragmentArgs::class.java.classLoader
            val __analyticsData : AnalyticPost?
            if (bundle.containsKey("analyticsData")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
                    // The value is cast to the nullable type, so a stored null reaches the
                    // explicit check below instead of failing inside the cast.
                    __analyticsData = bundle.get("analyticsData") as AnalyticPost?
                    if (__analyticsData == null) {
                        throw IllegalArgumentException("Argument \"analyticsData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AnalyticPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"analyticsData\" is missing and does not have an android:defaultValue")
            }
            return AnalyticsDetailFragmentArgs(__analyticsData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnalyticsDetailFragmentArgs {
            val __analyticsData : AnalyticPost?
            if (savedStateHandle.contains("analyticsData")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
                    // The generic get takes its type from the declared AnalyticPost? local, so no
                    // explicit cast is written here.
                    __analyticsData = savedStateHandle["analyticsData"]
                    if (__analyticsData == null) {
                        throw IllegalArgumentException("Argument \"analyticsData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AnalyticPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"analyticsData\" is missing and does not have an android:defaultValue")
            }
            return AnalyticsDetailFragmentArgs(__analyticsData)
        }
    }
}

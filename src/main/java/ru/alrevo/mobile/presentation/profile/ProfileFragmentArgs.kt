/*
 * Holds the profile screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle. profile_info is a required key whose value may be null, so "key absent" throws
 * while "key present with null" yields a null profileInfo. openTin is optional and defaults to
 * false. ProfileInfo must implement Parcelable or Serializable, checked at run time on every
 * conversion.
 */
package ru.alrevo.mobile.presentation.profile

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class ProfileFragmentArgs(
    val profileInfo: ProfileInfo?,
    val openTin: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // Sets the class loader before any read, so a Parcelable or Serializable ProfileInfo
            // can be unmarshalled with the app's classes.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            return ProfileFragmentArgs(
                if (bundle.containsKey("profile_info")) {
                    // The check is on the ProfileInfo type, not the stored value, so it gives the
                    // same answer on every call; the cast then accepts a stored null.
                    if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)
                    ) {
                        bundle["profile_info"] as ProfileInfo?
                    } else {
                        throw UnsupportedOperationException(
                            ProfileInfo::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // Thrown only when the key itself is absent; an explicit null value passes
                    // through the branch above.
                    throw IllegalArgumentException("Required argument \"profile_info\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("openTin")) bundle.getBoolean("openTin") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            return ProfileFragmentArgs(
                if (savedStateHandle.contains("profile_info")) {
                    if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)
                    ) {
                        savedStateHandle["profile_info"] as ProfileInfo?
                    } else {
                        throw UnsupportedOperationException(
                            ProfileInfo::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"profile_info\" is missing and does not have an android:defaultValue")
                },
                if (savedStateHandle.contains("openTin")) {
                    // Unlike the Bundle path, a present openTin key holding null is rejected here
                    // with IllegalArgumentException rather than read as false.
                    savedStateHandle.get<Boolean>("openTin")
                        ?: throw IllegalArgumentException("Argument \"openTin\" of type boolean does not support null values")
                } else {
                    false
                }
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a ProfileInfo implementing both interfaces is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result.putParcelable("profile_info", this.profileInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result.putSerializable("profile_info", this.profileInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ProfileInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // openTin is always written, even when false, so fromBundle reads back the same value
        // rather than falling back to the default.
        result.putBoolean("openTin", this.openTin)
        return result
    }

    /**
     * Mirrors toBundle with the same key names and the same Parcelable-first order, so
     * fromSavedStateHandle can read its output.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result["profile_info"] = this.profileInfo as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result["profile_info"] = this.profileInfo as Serializable?
        } else {
            throw UnsupportedOperationException(
                ProfileInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["openTin"] = this.openTin
        return result
    }
}

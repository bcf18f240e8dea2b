/*
 * Carries the one required string argument "acc_name" for the open-account-detail screen and
 * converts it to and from a Bundle or a SavedStateHandle under that key. The from* factories throw
 * IllegalArgumentException when the key is missing or its value is null, and the field's type is
 * non-null, so every instance holds a name. The to* methods write the same key back, so toBundle
 * followed by fromBundle gives back an equal instance.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OpenAccountDetailFragmentArgs(
    val accName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("acc_name", this.accName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("acc_name", this.accName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenAccountDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = OpenAccountDetailFragmentArgs::class.java.classLoader
            val __accName : String?
            if (bundle.containsKey("acc_name")) {
                __accName = bundle.getString("acc_name")
                // containsKey alone does not prove a usable value: a key stored with null passes
                // that check, so null is rejected separately here.
                if (__accName == null) {
                    throw IllegalArgumentException("Argument \"acc_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"acc_name\" is missing and does not have an android:defaultValue")
            }
            return OpenAccountDetailFragmentArgs(__accName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OpenAccountDetailFragmentArgs {
            val __accName : String?
            if (savedStateHandle.contains("acc_name")) {
                // The key is read through the generic getter, with String? inferred from the
                // declared type. The same two checks as in fromBundle follow.
                __accName = savedStateHandle["acc_name"]
                if (__accName == null) {
                    throw IllegalArgumentException("Argument \"acc_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"acc_name\" is missing and does not have an android:defaultValue")
            }
            return OpenAccountDetailFragmentArgs(__accName)
        }
    }
}

/*
 * Holds the single isDemo navigation argument for the account type selection screen. It writes the
 * argument to, and reads it from, a Bundle or a SavedStateHandle under the key isDemo. Both read
 * paths give false when the key is absent.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectAccountTypeFragmentArgs(
    val isDemo: Boolean = false
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDemo", this.isDemo)

        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDemo", this.isDemo)

        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SelectAccountTypeFragmentArgs {
            bundle.classLoader = SelectAccountTypeFragmentArgs::class.java.classLoader
            val __isDemo: Boolean
            // Bundle.getBoolean would also return false for an absent key, and the explicit check
            // gives the same result as the SavedStateHandle path.
            if (bundle.containsKey("isDemo")) {
                __isDemo = bundle.getBoolean("isDemo")
            } else {
                __isDemo = false
            }

            return SelectAccountTypeFragmentArgs(__isDemo)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAccountTypeFragmentArgs {
            val __isDemo : Boolean?
            if (savedStateHandle.contains("isDemo")) {
                __isDemo = savedStateHandle["isDemo"]
                // A key that is present but holds null throws instead of falling back to false,
                // unlike an absent key.
                if (__isDemo == null) {
                    throw IllegalArgumentException("Argument \"isDemo\" of type boolean does not support null values")
                }
            } else {
                __isDemo = false
            }

            return SelectAccountTypeFragmentArgs(__isDemo)
        }
    }
}

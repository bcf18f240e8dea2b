/*
 * Holds the navigation arguments for the internal method selection screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys selectedAccountNumber and showToolbar.
 * Reading requires the selectedAccountNumber key to be present, though its value may be null. When
 * showToolbar is absent it defaults to true. The writing and reading methods must use the same key
 * strings.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InternalMethodSelectionFragmentArgs(
    val selectedAccountNumber: String?,
    val showToolbar: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedAccountNumber", this.selectedAccountNumber)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedAccountNumber", this.selectedAccountNumber)
        result.set("showToolbar", this.showToolbar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternalMethodSelectionFragmentArgs {
            // Setting the class loader lets the Bundle unparcel stored values with this module's
            // classes before any key is read.
            bundle.classLoader = InternalMethodSelectionFragmentArgs::class.java.classLoader
            val hasSelectedAccountNumber: Boolean
            val selectedAccountNumber: String?
            if (bundle.containsKey("selectedAccountNumber")) {
                hasSelectedAccountNumber = true
                selectedAccountNumber = bundle.getString("selectedAccountNumber")
            } else {
                hasSelectedAccountNumber = false
                selectedAccountNumber = null
            }

            // A missing key throws IllegalArgumentException instead of defaulting, because this
            // argument has no default value.
            if (!hasSelectedAccountNumber) {
                throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
            } else {
                // A missing showToolbar key falls back to true, matching the constructor default.
                return InternalMethodSelectionFragmentArgs(selectedAccountNumber, if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else true)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InternalMethodSelectionFragmentArgs {
            val hasSelectedAccountNumber: Boolean
            val selectedAccountNumber: String?
            if (savedStateHandle.contains("selectedAccountNumber")) {
                hasSelectedAccountNumber = true
                // The cast to String? throws ClassCastException if a value of another type was
                // stored under this key.
                selectedAccountNumber = savedStateHandle.get<Any>("selectedAccountNumber") as String?
            } else {
                hasSelectedAccountNumber = false
                selectedAccountNumber = null
            }

            if (!hasSelectedAccountNumber) {
                throw IllegalArgumentException("Required argument \"selectedAccountNumber\" is missing and does not have an android:defaultValue")
            } else {
                val showToolbar: Boolean
                if (savedStateHandle.contains("showToolbar")) {
                    val showToolbarValue: Any? = savedStateHandle["showToolbar"]
                    // A present key holding null is rejected with IllegalArgumentException, and a
                    // non-Boolean value fails the cast below with ClassCastException.
                    if (showToolbarValue == null) {
                        throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                    }

                    showToolbar = showToolbarValue as Boolean
                } else {
                    showToolbar = true
                }

                return InternalMethodSelectionFragmentArgs(selectedAccountNumber, showToolbar)
            }
        }
    }
}

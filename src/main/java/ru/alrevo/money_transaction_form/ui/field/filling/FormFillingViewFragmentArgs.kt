/*
 * Carries the single required fieldId navigation argument, converting it to and from a Bundle or
 * SavedStateHandle under the key "fieldId". Both readers throw IllegalArgumentException when the
 * key is absent or maps to null, so any instance they return has a non-null id.
 */
package ru.alrevo.money_transaction_form.ui.field.filling

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FormFillingViewFragmentArgs(
    val fieldId: String
) : NavArgs {
    /**
     * Uses the same key that fromBundle reads, so the bundle converts back to an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fieldId", this.fieldId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fieldId", this.fieldId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormFillingViewFragmentArgs {
            bundle.setClassLoader(FormFillingViewFragmentArgs::class.java.classLoader)
            val __fieldId : String?
            if (bundle.containsKey("fieldId")) {
                __fieldId = bundle.getString("fieldId")
                if (__fieldId == null) {
                    throw IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue")
            }
            return FormFillingViewFragmentArgs(__fieldId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormFillingViewFragmentArgs {
            val __fieldId : String?
            if (savedStateHandle.contains("fieldId")) {
                __fieldId = savedStateHandle["fieldId"]
                if (__fieldId == null) {
                    throw IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue")
            }
            return FormFillingViewFragmentArgs(__fieldId)
        }
    }
}

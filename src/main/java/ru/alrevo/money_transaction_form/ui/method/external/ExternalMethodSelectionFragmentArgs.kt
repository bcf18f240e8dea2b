/*
 * Holds the navigation arguments of the external method selection screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same four keys. The direction string and method id
 * are required, while the method type and toolbar flag fall back to their declared defaults when
 * absent. Reading back what toBundle or toSavedStateHandle wrote gives an equal object, so a key
 * renamed in one method must be renamed in all four.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These constructor defaults match the fallbacks in both readers, so leaving out an optional key
 * and passing its default give equal objects.
 */
data class ExternalMethodSelectionFragmentArgs(
        val transactionDstDirection: String,
        val selectedMethodId: Long,
        val selectedMethodType: String = "",
        val showToolbar: Boolean = true
) : NavArgs {
    /**
     * Writes every field, including defaults, so a later read never takes the fallback branches.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("transactionDstDirection", this.transactionDstDirection)
        result.putLong("selectedMethodId", this.selectedMethodId)
        result.putString("selectedMethodType", this.selectedMethodType)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    /**
     * Stores the same keys as toBundle, with the Long and Boolean values held boxed.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("transactionDstDirection", this.transactionDstDirection)
        result.set("selectedMethodId", this.selectedMethodId)
        result.set("selectedMethodType", this.selectedMethodType)
        result.set("showToolbar", this.showToolbar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalMethodSelectionFragmentArgs {
            // Set before any read so that values unparcelled lazily from this bundle are resolved
            // with this class's loader.
            bundle.classLoader = ExternalMethodSelectionFragmentArgs::class.java.classLoader
            val __transactionDstDirection : String?
            if (bundle.containsKey("transactionDstDirection")) {
                __transactionDstDirection = bundle.getString("transactionDstDirection")
                // A key that is present but mapped to null is rejected just like a missing key,
                // because the field is non-null.
                if (__transactionDstDirection == null) {
                    throw IllegalArgumentException("Argument \"transactionDstDirection\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionDstDirection\" is missing and does not have an android:defaultValue")
            }
            val __selectedMethodId : Long
            if (bundle.containsKey("selectedMethodId")) {
                // There is no null check here because getLong returns a primitive, so a present
                // key always yields a number; a missing key still throws because there is no
                // default.
                __selectedMethodId = bundle.getLong("selectedMethodId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedMethodId\" is missing and does not have an android:defaultValue")
            }
            val __selectedMethodType : String?
            if (bundle.containsKey("selectedMethodType")) {
                __selectedMethodType = bundle.getString("selectedMethodType")
                if (__selectedMethodType == null) {
                    throw IllegalArgumentException("Argument \"selectedMethodType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Optional key: when it is absent, the constructor default is used, but a present
                // null still throws. For example, a bundle holding only a direction and id 5 gives
                // id 5, this default, and showToolbar true.
                __selectedMethodType = ""
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = true
            }
            return ExternalMethodSelectionFragmentArgs(__transactionDstDirection,
                    __selectedMethodId, __selectedMethodType, __showToolbar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExternalMethodSelectionFragmentArgs {
            val __transactionDstDirection : String?
            if (savedStateHandle.contains("transactionDstDirection")) {
                __transactionDstDirection = savedStateHandle["transactionDstDirection"]
                if (__transactionDstDirection == null) {
                    throw IllegalArgumentException("Argument \"transactionDstDirection\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionDstDirection\" is missing and does not have an android:defaultValue")
            }
            val __selectedMethodId : Long?
            if (savedStateHandle.contains("selectedMethodId")) {
                // Unlike the Bundle path, the handle returns a boxed value, so a null stored under
                // this key must be checked for and rejected.
                __selectedMethodId = savedStateHandle["selectedMethodId"]
                if (__selectedMethodId == null) {
                    throw IllegalArgumentException("Argument \"selectedMethodId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedMethodId\" is missing and does not have an android:defaultValue")
            }
            val __selectedMethodType : String?
            if (savedStateHandle.contains("selectedMethodType")) {
                __selectedMethodType = savedStateHandle["selectedMethodType"]
                if (__selectedMethodType == null) {
                    throw IllegalArgumentException("Argument \"selectedMethodType\" is marked as non-null but was passed a null value")
                }
            } else {
                __selectedMethodType = ""
            }
            val __showToolbar : Boolean?
            if (savedStateHandle.contains("showToolbar")) {
                // A boxed read again: a stored null throws instead of falling back to true,
                // because the fallback applies only when the key is absent.
                __showToolbar = savedStateHandle["showToolbar"]
                if (__showToolbar == null) {
                    throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                }
            } else {
                __showToolbar = true
            }
            return ExternalMethodSelectionFragmentArgs(__transactionDstDirection, __selectedMethodId,
                    __selectedMethodType, __showToolbar)
        }
    }
}

/*
 * Holds the two navigation arguments of the contacts fragment and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys "has_toolbar_arrow" and "toolbar_background_color".
 * The writers and the readers must use the same key strings. When a key is missing, the readers
 * fall back to false and 0, the same values as the constructor defaults.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlrevoContactsFragmentArgs(
    val hasToolbarArrow: Boolean = false,
    val toolbarBackgroundColor: Int = 0,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("has_toolbar_arrow", hasToolbarArrow)
        result.putInt("toolbar_background_color", toolbarBackgroundColor)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["has_toolbar_arrow"] = hasToolbarArrow
        result["toolbar_background_color"] = toolbarBackgroundColor
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlrevoContactsFragmentArgs {
            // Sets the class loader the bundle uses to unparcel its contents, and does it before
            // any key is read.
            bundle.classLoader = AlrevoContactsFragmentArgs::class.java.classLoader
            val __hasToolbarArrow : Boolean
            // A missing key gives the constructor default, so an empty bundle yields (false, 0),
            // and a bundle from toBundle gives back equal args.
            if (bundle.containsKey("has_toolbar_arrow")) {
                __hasToolbarArrow = bundle.getBoolean("has_toolbar_arrow")
            } else {
                __hasToolbarArrow = false
            }
            val __toolbarBackgroundColor : Int
            if (bundle.containsKey("toolbar_background_color")) {
                __toolbarBackgroundColor = bundle.getInt("toolbar_background_color")
            } else {
                __toolbarBackgroundColor = 0
            }
            return AlrevoContactsFragmentArgs(__hasToolbarArrow, __toolbarBackgroundColor)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlrevoContactsFragmentArgs {
            // The value is nullable because SavedStateHandle returns nullable values. A key that
            // is present but mapped to null throws IllegalArgumentException instead of taking the
            // default; only a key that is absent takes the default.
            val __hasToolbarArrow : Boolean?
            if (savedStateHandle.contains("has_toolbar_arrow")) {
                __hasToolbarArrow = savedStateHandle["has_toolbar_arrow"]
                if (__hasToolbarArrow == null) {
                    throw IllegalArgumentException("Argument \"has_toolbar_arrow\" of type boolean does not support null values")
                }
            } else {
                __hasToolbarArrow = false
            }
            val __toolbarBackgroundColor : Int?
            if (savedStateHandle.contains("toolbar_background_color")) {
                // For example, a handle holding only toolbar_background_color = 5 yields (false,
                // 5).
                __toolbarBackgroundColor = savedStateHandle["toolbar_background_color"]
                if (__toolbarBackgroundColor == null) {
                    throw IllegalArgumentException("Argument \"toolbar_background_color\" of type reference does not support null values")
                }
            } else {
                __toolbarBackgroundColor = 0
            }
            return AlrevoContactsFragmentArgs(__hasToolbarArrow, __toolbarBackgroundColor)
        }
    }
}

/*
 * Returns the wrapped fragment's arguments bundle when invoked, and throws IllegalStateException
 * when the fragment has no arguments set.
 */
package ru.alrevo.mobile.presentation.profile

import android.os.Bundle

import androidx.fragment.app.Fragment

class ProfileNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

/*
 * Returns the fragment's navigation arguments bundle when invoked.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class OpenAccountDetailFragmentNavArgsProvider(private val fragment: Fragment) :
    () -> Bundle {
    /**
     * Throws instead of returning null when no arguments were set.
     */
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

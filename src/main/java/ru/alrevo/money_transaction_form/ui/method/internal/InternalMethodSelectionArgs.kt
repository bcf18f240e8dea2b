/*
 * Returns the fragment's argument bundle when invoked.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import android.os.Bundle

import androidx.fragment.app.Fragment

class InternalMethodSelectionArgs(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        // Throws IllegalStateException naming the fragment if no arguments were set.
        return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
    }
}

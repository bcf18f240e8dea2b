/*
 * Supplies the fragment's arguments bundle when invoked.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Missing arguments raise IllegalStateException whose message includes the fragment's string
     * form.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}

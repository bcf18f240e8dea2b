/*
 * Returns the fragment's arguments Bundle, read on each call, and throws IllegalStateException
 * naming the fragment when no arguments were set.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
}

/*
 * Returns the fragment's argument bundle when invoked, throwing IllegalStateException if the
 * fragment was created without arguments.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.os.Bundle
import androidx.fragment.app.Fragment

class SumInputFragmentNavArgs(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

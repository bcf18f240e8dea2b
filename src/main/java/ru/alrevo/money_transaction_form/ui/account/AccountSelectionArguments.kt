/*
 * Wraps a fragment as a function that reads its arguments Bundle at call time, throwing
 * IllegalStateException when none are set.
 */
package ru.alrevo.money_transaction_form.ui.account

import android.os.Bundle
import androidx.fragment.app.Fragment

class AccountSelectionArguments(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

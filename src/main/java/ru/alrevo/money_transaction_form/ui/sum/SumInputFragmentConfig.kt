/*
 * Hands BaseFragment the generated FgSumInputBinding inflate function, which the base class uses
 * to build the sum-input screen's view binding.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.accountComponent.databinding.FgSumInputBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

internal class SumInputFragmentConfig : BaseFragment.Config<FgSumInputBinding> {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgSumInputBinding = FgSumInputBinding::inflate
}

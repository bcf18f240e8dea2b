/*
 * Hands BaseFragment the generated FgTransactionWarningBinding inflate function, which
 * TransactionWarningFragment returns from createConfig to build its view binding.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.accountComponent.databinding.FgTransactionWarningBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

internal class TransactionWarningFragmentConfig : BaseFragment.Config<FgTransactionWarningBinding> {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionWarningBinding =
        FgTransactionWarningBinding::inflate
}

/*
 * Provides the withdrawal variant of the shared sum input screen. It builds its view model from
 * the money-transaction component, hides the source-currency spinner once the base class has
 * created the view, and gives the base class the target-currency spinner to use.
 */
package ru.alrevo.money_transaction_form.ui.sum.withdrawal

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder
import ru.alrevo.money_transaction_form.ui.sum.SumInputFragment
import ru.alrevo.money_transaction_form.ui.sum.view.StatefulSpinner

class WithdrawalSumInputFragment : SumInputFragment() {

    private val viewModelDelegate =
        createViewModelLazy(
            WithdrawalSumInputViewModel::class,
            { viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The factory ignores modelClass and always returns the withdrawal view
                        // model; the unchecked cast holds only while WithdrawalSumInputViewModel
                        // is the class requested.
                        return ComponentHolder.moneyTransactionComponent.withdrawalSumInputViewModel().get() as T
                    }
                }
            }
        )

    override val viewModel: WithdrawalSumInputViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinnerFromCurrency.isGone = true
    }

    override val currencySpinner: StatefulSpinner
        get() = binding.spinnerToCurrency
}

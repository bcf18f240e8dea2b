package ru.alrevo.money_transaction_form.ui.sum.deposit

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder
import ru.alrevo.money_transaction_form.ui.sum.SumInputFragment
import ru.alrevo.money_transaction_form.ui.sum.view.StatefulSpinner

/**
 * The sum screen of a deposit, the start of the deposit graph.
 */
class DepositSumInputFragment : SumInputFragment() {

    private val viewModelDelegate =
        createViewModelLazy(
            DepositSumInputViewModel::class,
            { viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    /**
                     * The factory ignores modelClass and always returns the deposit view model, so
                     * the cast holds only for DepositSumInputViewModel.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return ComponentHolder.moneyTransactionComponent.depositSumInputViewModel().get() as T
                    }
                }
            }
        )

    override val viewModel: DepositSumInputViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A deposit picks only the currency it is paid in, so the target spinner is hidden.
        binding.spinnerToCurrency.isGone = true
    }

    /**
     * The base class drives currency selection through the source spinner.
     */
    override val currencySpinner: StatefulSpinner
        get() = binding.spinnerFromCurrency
}

/*
 * Sum-entry screen for transfers that reuses SumInputFragment. It takes its view model from the
 * shared ComponentHolder component through a custom factory and hides both currency spinners after
 * the base view is set up.
 */
package ru.alrevo.money_transaction_form.ui.sum.transfer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder
import ru.alrevo.money_transaction_form.ui.sum.SumInputFragment
import ru.alrevo.money_transaction_form.ui.sum.view.StatefulSpinner

class TransferSumInputFragment : SumInputFragment() {

    override val viewModel: TransferSumInputViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * Runs only when the fragment's ViewModelStore has no instance yet. modelClass is not
             * consulted: the component's object is cast to T unchecked, which fits because
             * viewModels asks for TransferSumInputViewModel.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val transferSumInputViewModel = ComponentHolder
                    .moneyTransactionComponent
                    .transferSumInputViewModel()
                    .get() as T
                return transferSumInputViewModel
            }
        }
    }

    /**
     * super runs first, so any visibility the base class sets on the spinners is overridden by the
     * two lines below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transfers use neither currency spinner, so both stay hidden, and currencySpinner is
        // null to match.
        binding.spinnerFromCurrency.isVisible = false
        binding.spinnerToCurrency.isVisible = false
    }

    override val currencySpinner: StatefulSpinner? = null
}

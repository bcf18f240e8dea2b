/*
 * Bottom sheet that shows the currency list for the method id taken from its navigation arguments.
 * Row clicks travel from the Epoxy controller to the view model. The view model publishes a title,
 * the list and a back signal, and the observers apply these to the title view, the controller data
 * and the navigation stack.
 */
package ru.alrevo.money_transaction_form.ui.method.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.fragmentViewModels
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.databinding.FgCurrencySelectionDialogBinding
import ru.alrevo.money_transaction_form.ui.method.currency.view.CurrencyListEpoxyController
import ru.alrevo.money_transaction_form.uicore.BaseBottomSheetDialogFragment

/**
 * Bottom sheet listing the currencies of one transfer method. A pick is passed on through the
 * currency mediator and the sheet closes.
 */
class CurrencySelectionDialogFragment : BaseBottomSheetDialogFragment<FgCurrencySelectionDialogBinding>() {

    /**
     * The instance comes from the money transaction component's provider instead of a default
     * factory.
     */
    private val viewModel: CurrencySelectionViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.currencySelectionViewModel().get()
    }
    private val args: CurrencySelectionDialogFragmentArgs by navArgs()

    /**
     * One controller per fragment instance; it is created together with the fragment, before any
     * view exists.
     */
    private val currencyListController = CurrencyListEpoxyController()

    override fun createConfig() = object : Config<FgCurrencySelectionDialogBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgCurrencySelectionDialogBinding = FgCurrencySelectionDialogBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler is installed before the controller is attached and before the method
        // id reaches the view model, so it is already in place when list data first arrives.
        currencyListController.clickListener = { viewModel.onCurrencyClicked(it) }
        binding.currencyList.setController(currencyListController)
        // Passes the navigation argument on; the view model's title and list outputs come from
        // this call.
        viewModel.onViewCrated(args.methodId)
    }

    override fun bindObservers() {
        viewModel.currencyListTitle.observe { binding.title.text = it }
        // Each emitted list replaces the controller's data as a whole.
        viewModel.currencyList.observe { currencyListController.setData(it) }
        // Popping the back stack closes this sheet.
        viewModel.navigateBack.observe { findNavController().popBackStack() }
    }
}

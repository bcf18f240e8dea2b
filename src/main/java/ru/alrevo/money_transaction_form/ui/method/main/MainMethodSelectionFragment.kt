/*
 * Entry screen of the method choice. Two fixed item views get their props and click handlers: an
 * external row with an icon and an internal row without one. The view model then receives the
 * account and transaction type from the navigation arguments. The view model supplies the toolbar
 * title, the account header and navigation directions. The external row navigates on its own,
 * while the internal row leaves navigation to those directions.
 */
package ru.alrevo.money_transaction_form.ui.method.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.fragmentViewModels
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionMainMethodSelectionBinding
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.ui.method.main.view.MainMethodItemView
import ru.alrevo.money_transaction_form.uicore.BaseFragment

/**
 * First deposit screen: the user chooses between an external payment method and a transfer from
 * one of their own accounts.
 */
class MainMethodSelectionFragment : BaseFragment<FgTransactionMainMethodSelectionBinding>() {

    private val viewModel: MainMethodSelectionViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.mainMethodSelectionViewModel().get()
    }
    private val args: MainMethodSelectionFragmentArgs by navArgs()

    override fun createConfig() = object : Config<FgTransactionMainMethodSelectionBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionMainMethodSelectionBinding = FgTransactionMainMethodSelectionBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routing the toolbar's navigation icon through the dispatcher gives it the same handling
        // as the system back button, including any registered callbacks.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The external row gets its title from resources and a payment-methods icon.
        binding.externalMethod.props = MainMethodItemView.Props(
            getString(R.string.external_method_tab_title),
            R.drawable.ic_payment_methods
        )
        // The view model is notified first, then navigation happens here; the direction is passed
        // as the enum's string form.
        binding.externalMethod.clickListener = {
            viewModel.onExternalMethodClicked()
            // No method is chosen yet, so -1 is passed as the selected method id
            findNavController().navigateSafe(
                MainMethodSelectionFragmentDirections.actionOpenExternalMethodSelection(
                    TransactionDestination.Direction.From.toString(),
                    -1
                )
            )
        }
        // A null icon shows the internal row without an image.
        binding.internalMethod.props = MainMethodItemView.Props(
            getString(R.string.internal_method_tab_title),
            null
        )
        // Only the view model is told; any follow-up screen arrives through navDirections.
        binding.internalMethod.clickListener = { viewModel.onInternalMethodClicked() }

        // Called after both rows are wired, so clicks are handled however soon the view model's
        // data arrives.
        viewModel.onViewCreated(args.account, args.transactionType)
    }

    override fun bindObservers() {
        viewModel.getScreenTitle().observe { binding.toolbar.title = it }
        // The header takes the account props exactly as the view model emits them.
        viewModel.getAccount().observe { binding.accountHeader.props = it }
        // Every direction the view model emits is passed to navigateSafe.
        viewModel.navDirections.observe { findNavController().navigateSafe(it) }
    }
}

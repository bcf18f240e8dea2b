/*
 * Dialog that confirms cancelling a pending order, with its props and order id taken from
 * navigation arguments. The ViewModel is scoped to this dialog's own store and built by the
 * trading flow component. onViewCreated passes it the arguments before wiring the buttons, and
 * bindObservers renders its props into the confirm view.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.alrevo.mobile.tradingplatform.databinding.DialogFragmentCancelPendingOrderBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class CancelPendingOrderDialogFragment :
    BaseDialogFragment<DialogFragmentCancelPendingOrderBinding>() {

    private val args: CancelPendingOrderDialogFragmentArgs by navArgs()

    /**
     * The factory ignores modelClass and always returns the injected cancel-order ViewModel, which
     * is why the unchecked cast is needed.
     */
    private val viewModel: CancelPendingOrderDialogViewModel by createViewModelLazy(
        CancelPendingOrderDialogViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return getTradingFlowComponent()
                        .cancelPendingOrderViewModel()
                        .get() as T
                }
            }
        }
    )

    override fun createConfig(): BaseDialogFragment.Config<DialogFragmentCancelPendingOrderBinding> =
        object : BaseDialogFragment.Config<DialogFragmentCancelPendingOrderBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentCancelPendingOrderBinding =
                DialogFragmentCancelPendingOrderBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(args.props, args.orderId)

        binding.confirmDialogView.apply {
            // The negative action is the one that cancels the order, while the positive action
            // just closes the dialog.
            negativeActionClickListener = {
                viewModel.onCancelOrderConfirmed()
            }
            positiveActionClickListener = {
                findNavController().popBackStack()
            }
        }
    }

    override fun bindObservers() {
        viewModel.props.observe { props ->
            isCancelable = !props.isLoading
            binding.confirmDialogView.props = props
        }
    }
}

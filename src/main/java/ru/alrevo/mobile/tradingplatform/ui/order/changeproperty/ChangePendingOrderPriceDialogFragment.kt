/*
 * Shows a non-cancelable dialog for changing a pending order's price, driven by nav args and a
 * view model taken from the trading flow component. Clicks on the property view go to the view
 * model. Live quotes and validation errors come back through observers that rebuild the view's
 * props with copy. Every dismissal path runs through dismissDialog, which tells the view model
 * before popping the back stack.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangePendingOrderPriceDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ChangePendingOrderPriceDialogFragment :
    BaseDialogFragment<ChangePendingOrderPriceDialogBinding>() {

    private val args by navArgs<ChangePendingOrderPriceDialogFragmentArgs>()

    // View model is scoped to this fragment and provided by the trading flow component
    private val viewModel: ChangePendingOrderPriceViewModel by createViewModelLazy(
        ChangePendingOrderPriceViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory ignores modelClass and always returns
                 * the component's ChangePendingOrderPriceViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().changePendingOrderPriceViewModel().get() as T
            }
        }
    )

    override fun createConfig(): Config<ChangePendingOrderPriceDialogBinding> =
        object : Config<ChangePendingOrderPriceDialogBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ChangePendingOrderPriceDialogBinding =
                ChangePendingOrderPriceDialogBinding::inflate
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This blocks back-press and outside-touch dismissal, so the dialog closes only through
        // the view's listeners or view-model requests.
        isCancelable = false
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_TradingPlatform_Dialog_Large
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderPropertyView.dismissListener = { dismissDialog() }
        binding.orderPropertyView.primaryClickListener = {
            dismissDialog()
        }

        // The validator gets the minimum from the nav args before any value can be confirmed
        // through the secondary listener.
        viewModel.initValueInputValidator(args.props.minValue)
        binding.orderPropertyView.secondaryClickListener = { decimalNumber ->
            viewModel.onValueConfirmed(args.props.instrumentId, decimalNumber)
        }

        // Seeds the props from the nav args, and the observers later replace them with copies that
        // carry quotes and error text.
        binding.orderPropertyView.props = args.props

        binding.orderPropertyView.showHelpClickListener = {
            viewModel.onPropertyHelpClicked()
        }
    }

    override fun bindObservers() {
        // Each tick replaces only currentQuotation. If props is still null, the safe-call copy
        // leaves it null.
        viewModel.quotationTick(args.props.instrumentId, args.pricePosition).observe { qTickUpdate ->
            binding.orderPropertyView.props = binding.orderPropertyView.props?.copy(
                    currentQuotation = qTickUpdate
                )
        }
        viewModel.valueInputError.observe { error: Optional<String> ->
            val props = binding.orderPropertyView.props
            // Some sets the message and None clears it to null, so a corrected input removes the
            // old error.
            when (error) {
                is Some -> {
                    binding.orderPropertyView.props = props?.copy(inputErrorText = error.value)
                }
                None -> {
                    binding.orderPropertyView.props = props?.copy(inputErrorText = null)
                }
            }
        }
        viewModel.dismissRequests.observe {
            dismissDialog()
        }
    }

    /**
     * Notifies the view model first, then pops the back stack. The dismiss and primary listeners
     * and the view-model dismiss requests all end here.
     */
    private fun dismissDialog() {
        viewModel.onDialogDismissed()
        findNavController().popBackStack()
    }
}

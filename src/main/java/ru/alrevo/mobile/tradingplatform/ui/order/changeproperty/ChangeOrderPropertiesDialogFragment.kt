/*
 * Shows a non-cancelable dialog for editing one order property and wires its input view's
 * callbacks to a view model taken from the trading flow component. Navigation arguments supply the
 * instrument id, minimum value, mode and starting view props. As quotation ticks and validation
 * errors arrive, the view's props are rebuilt by copy. Both close paths shown here run through
 * dismissDialog, which informs the view model before popping the back stack.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangeOrderPropertiesDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ChangeOrderPropertiesDialogFragment : BaseDialogFragment<ChangeOrderPropertiesDialogBinding>() {

    private val viewModel by viewModels<ChangeOrderPropertiesDialogViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always returns the component's provided
                // instance, so it only fits this one view model type.
                return getTradingFlowComponent().changeOrderPropertiesViewModel().get() as T
            }
        }
    }

    private val args: ChangeOrderPropertiesDialogFragmentArgs by navArgs()

    override fun createConfig() = object : BaseDialogFragment.Config<ChangeOrderPropertiesDialogBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ChangeOrderPropertiesDialogBinding =
            ChangeOrderPropertiesDialogBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it closes through the view's
        // dismiss listener or a dismiss request from the view model.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets onValueDropped first and then onDialogDismissed through
        // dismissDialog.
        binding.orderPropertyView.dismissListener = {
            viewModel.onValueDropped()
            dismissDialog()
        }
        binding.orderPropertyView.primaryClickListener = { viewModel.onDeleteValue(args.props.instrumentId) }
        viewModel.initValueInputValidator(args.props.minValue)
        binding.orderPropertyView.secondaryClickListener = { value ->
            viewModel.onValueConfirmed(args.props.instrumentId, value)
        }
        // Props from the navigation arguments seed the view, and later updates copy from them.
        binding.orderPropertyView.props = args.props
        binding.orderPropertyView.showHelpClickListener = {
            viewModel.onPropertyHelpClicked()
        }
    }

    override fun bindObservers() {
        // Each tick replaces only currentQuotation. If props are still null, the safe copy yields
        // null and the view stays empty.
        viewModel.quotationTick(args.props.instrumentId, args.mode).observe { quotation ->
            binding.orderPropertyView.props = binding.orderPropertyView.props?.copy(
                currentQuotation = quotation
            )
        }
        viewModel.valueInputError.observe { error ->
            val props: OrderPropertyInputView.Props? = binding.orderPropertyView.props
            // Some sets the error text and None clears it, and both cases keep every other props
            // field.
            when (error) {
                is Some -> binding.orderPropertyView.props = props?.copy(
                    inputErrorText = error.value
                )
                None -> binding.orderPropertyView.props = props?.copy(
                    inputErrorText = null
                )
            }
        }
        viewModel.dismissRequests.observe { dismissDialog() }
    }

    /**
     * The view model is told about the dismissal before the navigation pop removes this dialog.
     */
    private fun dismissDialog() {
        viewModel.onDialogDismissed()
        findNavController().popBackStack()
    }
}

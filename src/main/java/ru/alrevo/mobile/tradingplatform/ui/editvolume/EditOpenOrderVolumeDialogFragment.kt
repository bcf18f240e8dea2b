/*
 * Hosts a non-cancelable large dialog for reducing the volume of an open order or closing it.
 * Every button tap and input change goes to EditOrderVolumeDialogViewModel, and the views are
 * redrawn from what the view model emits. onViewCreated starts the view model with the order and
 * instrument ids from the navigation arguments and wires the listeners. bindObservers pushes
 * volume props, optional execution props, errors, progress state and snackbar texts into the
 * views. The execution section is shown and filled when the props are Some, and hidden completely
 * when they are None.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.google.android.material.snackbar.Snackbar
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.EditOrderVolumeDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ErrorMessageDialog
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.editvolume.entity.OrderExecutionProps
import ru.alrevo.mobile.tradingplatform.ui.editvolume.entity.OrderExecutionProps.Mode

class EditOpenOrderVolumeDialogFragment : BaseDialogFragment<EditOrderVolumeDialogBinding>() {

    /**
     * The factory ignores modelClass and returns the instance supplied by the trading flow
     * component, so the unchecked cast holds only because this delegate asks for
     * EditOrderVolumeDialogViewModel.
     */
    private val viewModel by viewModels<EditOrderVolumeDialogViewModel> {
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getTradingFlowComponent().editOrderVolumeViewModel().get() as T
            }
        }
    }

    private val args: EditOpenOrderVolumeDialogFragmentArgs by navArgs()

    /**
     * Hands the generated binding's inflate function to the base dialog through its Config.
     */
    override fun createConfig(): Config<EditOrderVolumeDialogBinding> =
        object : Config<EditOrderVolumeDialogBinding> {

            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> EditOrderVolumeDialogBinding =
                EditOrderVolumeDialogBinding::inflate
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and taps outside do not dismiss the dialog, so closing goes
        // through the close button and the view model.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the view model gets the ids again whenever the view is
        // rebuilt.
        viewModel.onCreateView(args.orderId, args.instrumentId)
        binding.root.requestFocus()
        binding.closeButton.setOnClickListener { viewModel.onCloseDialogClicked() }
        binding.primaryButton.setOnSingleClickListener { viewModel.onReduceOrderVolumeClicked() }
        binding.secondaryButton.setOnSingleClickListener { viewModel.onCloseOrderClicked() }
        binding.executionIcon.setOnClickListener { viewModel.onChangeExecutionExpansionListener() }
        binding.marketItemClickArea.setOnClickListener { viewModel.onExecutionSelectionChanged(Mode.Market) }
        binding.instantItemClickArea.setOnClickListener { viewModel.onExecutionSelectionChanged(Mode.Instant) }
        // The view model is notified first, then a plain AlertDialog shows the lot help text in a
        // caption-styled TextView padded 16dp on the left, top and right and 0 at the bottom; the
        // OK button only dismisses it.
        binding.volumeInputValue.onHelpClickListener = {
            viewModel.onLotHelpClicked()
            val builder = AlertDialog.Builder(requireActivity())
            val view = TextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
                text = this@EditOpenOrderVolumeDialogFragment.resources.getString(R.string.open_order_lot_help)
            }
            view.setPadding(resources.dip(16), resources.dip(16), resources.dip(16), 0)
            builder.setView(view)
            builder.setPositiveButton(R.string.action_ok) { _, _ -> }
            builder.show()
        }
        // Only forward values that differ from the ones already shown
        binding.volumeInputValue.valueChangeListener = {  value ->
            if (binding.volumeInputValue.props?.fieldValue != value)
                viewModel.onVolumeChanged(value)
        }
        // Same echo check as for volume; while props is still null, null never equals the value,
        // so every input is forwarded.
        binding.deviationInputValue.valueChangeListener = { value ->
            if (binding.deviationInputValue.props?.fieldValue != value)
                viewModel.onDeviationChanged(value)
        }
    }

    override fun bindObservers() {
        // Each emission replaces the input's props, which is the fieldValue the change listener
        // compares against.
        viewModel.getVolumeProps().observe { binding.volumeInputValue.props = it }
        viewModel.getOrderExecutionProps().observe { orderOpt ->
            when (orderOpt) {
                is Some -> {
                    setExecutionHeaderVisibility(true)
                    changeExecutionContent(orderOpt.value)
                }

                // None hides the header, the selection block, the background, the description and
                // the deviation input, not just the expanded part.
                None -> setExecutionVisibility(false)
            }
        }
        // Each error shows a new dialog with the close-order title and the network error image.
        viewModel.responseErrors.observe { it ->
            ErrorMessageDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.close_order_error_title))
                setDescription(it)
                setImage(R.drawable.ic_content_load_trading_network_error)
            }.build().show()
        }
        // The dim overlay and the progress bar always show and hide together while a request is
        // running.
        viewModel.isOrderClosingRequestInProgress.observe {
            binding.dimBackground.isVisible = it
            binding.progressBar.isVisible = it
        }
        viewModel.showSnackbarRequests.observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun changeExecutionContent(orderExecutionProps: OrderExecutionProps) {
        orderExecutionProps.run {
            // The Market/Instant choice needs both flags; when the section is expanded but
            // selectionEnabled is false, the description appears without the radio rows.
            setExecutionSelectionBlockVisibility(isExpanded && selectionEnabled)
            binding.executionBlockBackground?.isVisible = orderExecutionProps.isExpanded
            binding.executionDescription.isVisible = orderExecutionProps.isExpanded
            binding.deviationInputValue.isVisible = orderExecutionProps.isExpanded
            binding.executionLabel.text = label
            binding.executionValue.text = value
            binding.executionIcon.isSelected = orderExecutionProps.isExpanded
            // If selectedMode is neither value, both are false and no option is checked.
            val isMarket = selectedMode == Mode.Market
            val isInstant = selectedMode == Mode.Instant
            binding.executionDescription.text = description
            binding.marketButton.isChecked = isMarket
            binding.marketLabel.isSelected = isMarket
            binding.instantButton.isChecked = isInstant
            binding.instantLabel.isSelected = isInstant
            // This overrides the visibility set a few lines above. For example, expanded with
            // Market selected leaves the deviation input hidden, and expanded with Instant shows
            // it.
            binding.deviationInputValue.isVisible = isInstant && orderExecutionProps.isExpanded
            binding.deviationInputValue.props = deviationInputProps
        }
    }

    /**
     * The shown code calls this only with false, from the None branch.
     */
    private fun setExecutionVisibility(isVisible: Boolean) {
        setExecutionHeaderVisibility(isVisible)
        setExecutionSelectionBlockVisibility(isVisible)
        binding.executionBlockBackground?.isVisible = isVisible
        binding.executionDescription.isVisible = isVisible
        binding.deviationInputValue.isVisible = isVisible
        binding.instantItemClickArea.isVisible = isVisible
    }

    /**
     * The header is the label, the value and the expand icon.
     */
    private fun setExecutionHeaderVisibility(isVisible: Boolean) {
        binding.executionLabel.isVisible = isVisible
        binding.executionValue.isVisible = isVisible
        binding.executionIcon.isVisible = isVisible
    }

    /**
     * Toggles both option rows together: the buttons, the labels and the click areas.
     */
    private fun setExecutionSelectionBlockVisibility(isVisible: Boolean) {
        binding.marketButton.isVisible = isVisible
        binding.marketLabel.isVisible = isVisible
        binding.marketItemClickArea.isVisible = isVisible
        binding.instantButton.isVisible = isVisible
        binding.instantLabel.isVisible = isVisible
        binding.instantItemClickArea.isVisible = isVisible
    }
}

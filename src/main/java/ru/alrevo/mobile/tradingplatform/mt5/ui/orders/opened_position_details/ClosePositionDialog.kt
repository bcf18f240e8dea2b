/*
 * Closes an open position, identified by a navigation argument, through a non-cancelable dialog
 * that shares an activity-scoped ClosePositionViewModel. initScreen asks the view model to prepare
 * volume props for the position id. setupViews resets the execution state, hides the loader and
 * wires the inputs and buttons to view-model calls. bindObservers copies the view model's LiveData
 * back onto the views. The view model is told when the view is destroyed.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseDialog
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ClosePositionDialogBinding
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ClosePositionDialog : BaseDialog<ClosePositionDialogBinding>() {

    private val args: ClosePositionDialogArgs by navArgs()
    /**
     * Scoped to the activity, so the same instance outlives this dialog and can keep values
     * between openings; the factory ignores modelClass and casts whatever the trading flow
     * component returns.
     */
    override val viewModel: ClosePositionViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val vm = this@ClosePositionDialog.getTradingFlowComponent()
                    .closePositionViewModel().get()
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
        }
    }

    override fun initScreen() {
        viewModel.initClosePositionDialogVolumeProps(args.positionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the close button's dismiss
        // call is what closes it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ClosePositionDialogBinding {
        return ClosePositionDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Reset because the activity-scoped view model may still hold the previous dialog's
        // values; Unrecognized keeps the instant-execution controls hidden until the view model
        // sets a mode.
        viewModel.executionButtonSelected.value = false
        viewModel.executionMode.value = Instrument.ExecutionMode.Unrecognized
        binding.dimBackground.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Shows the lot help in a plain alert whose text has 16dp padding on the left, top and
        // right and none at the bottom; the OK listener is empty, so the button only closes the
        // alert.
        binding.volumeInputValue.onHelpClickListener = {
            viewModel.onClickVolumeHelp()
            val builder = AlertDialog.Builder(requireActivity())
            val textView = TextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
                text = resources.getString(R.string.open_order_lot_help)
                setPadding(
                    resources.dip(16),
                    resources.dip(16),
                    resources.dip(16),
                    0
                )
            }
            builder.setView(textView)
            builder.setPositiveButton(R.string.action_ok) { _, _ ->  }
            builder.show()
        }

        binding.volumeInputValue.valueChangeListener = {
            viewModel.onVolumeChanged(it)
        }

        // The two action buttons differ only in the flag passed to closePosition: true here, false
        // for the primary button.
        binding.secondaryButton.setOnClickListener {
            viewModel.closePosition(args.positionId, true)
        }

        binding.primaryButton.setOnClickListener {
            viewModel.closePosition(args.positionId, false)
        }

        // A null value is left as is, which is why setupViews seeds false; postValue delivers the
        // flipped value to observers asynchronously.
        binding.executionIcon.setOnClickListener {
            viewModel.executionButtonSelected.run {
                value?.let {
                    postValue(!it)
                }
            }
        }

        // A null deviation clears the shown text and passes null to the view model; otherwise the
        // value is shown as text and sent as a long.
        binding.deviationInputValue.valueChangeListener = {
            binding.executionValue.text = it?.toString() ?: ""
            viewModel.onDeviationChanged(it?.longValue())
        }
    }

    override fun bindObservers() {
        // The dim background and the progress bar always appear and disappear together.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) { showProgress ->
            binding.dimBackground.visibility = if (showProgress) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        }

        viewModel.editVolumeInputViewProps.observe(viewLifecycleOwner) {
            binding.volumeInputValue.props = it
        }

        viewModel.editDeviationInputViewProps.observe(viewLifecycleOwner) {
            binding.deviationInputValue.props = it
        }

        // Only Instant mode shows the execution label, value and toggle; the description is set
        // only in that case, so other modes leave its text unchanged.
        viewModel.executionMode.observe(viewLifecycleOwner) {
            val isInstant = it == Instrument.ExecutionMode.Instant
            binding.run {
                executionLabel.visibility = if (isInstant) View.VISIBLE else View.GONE
                executionValue.visibility = if (isInstant) View.VISIBLE else View.GONE
                executionIcon.visibility = if (isInstant) View.VISIBLE else View.GONE
                if (isInstant) {
                    executionDescription.text = getString(R.string.edit_open_order_volume_instant_description)
                }
            }
        }

        // The toggle's selected state and the visibility of the execution layout follow the same
        // flag.
        viewModel.executionButtonSelected.observe(viewLifecycleOwner) {
            binding.run {
                executionIcon.isSelected = it
                executionLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so the view model, which outlives this view, can release view-related
        // state.
        viewModel.onDestroyView()
    }
}

/*
 * Hosts an OrderDeviationInputView in a non-cancelable dialog and hands the chosen deviation back
 * through the activity-scoped TradingMT5ViewModel. The initial value arrives as a navigation
 * argument. The result leaves by invoking the view model's returnValueCallback, so it reaches
 * whatever callback the view model holds at that moment.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseDialog
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangeOrderDeviationDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.components.OrderDeviationInputView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class DeviationParamsDialog : BaseDialog<ChangeOrderDeviationDialogBinding>() {

    private val args by navArgs<DeviationParamsDialogArgs>()

    // Shared with the activity; instances come from the trading flow component
    private val tradingMT5ViewModel by viewModels<TradingMT5ViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so the back press cannot close it; only the input view's apply and
        // dismiss listeners end the dialog.
        isCancelable = false
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_TradingPlatform_Dialog_Large
        )
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangeOrderDeviationDialogBinding =
        ChangeOrderDeviationDialogBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.orderDeviationView.props = OrderDeviationInputView.Props(
                args.initValue.takeIf { it != 0L }?.let(Decimal0f::valueOf),
                null
            )
        // The value is passed to the shared callback first, and only then is the dialog dismissed.
        // The dismiss listener below closes it without calling the callback.
        binding.orderDeviationView.applyValueListener = { deviation ->
            tradingMT5ViewModel.returnValueCallback.invoke(deviation)
            dismiss()
        }
        binding.orderDeviationView.dismissListener = {
            dismiss()
        }
    }

    override fun bindObservers() {
    }
}

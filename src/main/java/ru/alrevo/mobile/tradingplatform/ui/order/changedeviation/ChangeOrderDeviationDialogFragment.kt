/*
 * A dialog for editing the deviation value of a single instrument. It reads the instrument id and
 * the starting deviation from the navigation args and shows them in an OrderDeviationInputView. On
 * apply, it either shows a minimum-value error inside the dialog or sends the value through the
 * mediator and closes. Every close goes through dismissDialog, which notifies the mediator before
 * popping the back stack, so subscribers learn of the dismissal whether or not a value was
 * applied.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changedeviation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangeOrderDeviationDialogBinding
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.OrderDeviationInputView
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ChangeOrderDeviationDialogFragment : BaseDialogFragment<ChangeOrderDeviationDialogBinding>() {

    private val args: ChangeOrderDeviationDialogFragmentArgs by navArgs()

    /**
     * The mediator is resolved lazily from the trading flow component, so the lookup happens on
     * first use inside a listener.
     */
    private val mediator: ChangeOrderDeviationMediator by lazy {
        getTradingFlowComponent().changeOrderDeviationMediator().get()
    }

    override fun createConfig(): BaseDialogFragment.Config<ChangeOrderDeviationDialogBinding> {
        return object : BaseDialogFragment.Config<ChangeOrderDeviationDialogBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, attachToParent: Boolean) -> ChangeOrderDeviationDialogBinding =
                ChangeOrderDeviationDialogBinding::inflate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)

        // This runs in onCreate, so the analytics event is sent again each time the fragment is
        // created, including after it is recreated.
        ATrack.track(
            TrackerEvent(TradingEvent.Category.ORDERS, TradingEvent.Name.SELL_PENDING_ORDER_SET, EPriority.HIGH)
                .withValues(TradingEvent.Params.PENDING_TYPE, TradingEvent.Params.DEVIATION)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            orderDeviationView.props = OrderDeviationInputView.Props(args.deviation)

            orderDeviationView.applyValueListener = { decimal0f ->
                if (decimal0f != null && decimal0f < ORDER_DEVIATION_MIN_VALUE) {
                    val errorText = getString(
                        R.string.order_property_min_value_error_text,
                        ORDER_DEVIATION_MIN_VALUE.formatToString()
                    )
                    // The current props are copied with the error text added, so the entered state
                    // is kept; if props is null, the view is set to null.
                    binding.orderDeviationView.props = binding.orderDeviationView.props?.copy(errorText = errorText)
                } else {
                    // The value is sent before dismissDialog, so subscribers receive it ahead of
                    // the dismissal notice.
                    mediator.notifyValueChanged(args.instrumentId, decimal0f)
                    dismissDialog()
                }
            }
            orderDeviationView.dismissListener = { dismissDialog() }
        }
    }

    /**
     * No observers are bound, so nothing from the mediator flows back into this dialog.
     */
    override fun bindObservers() { /*noop*/
    }

    private fun dismissDialog() {
        mediator.notifyDialogDismissed()
        findNavController().popBackStack()
    }
}

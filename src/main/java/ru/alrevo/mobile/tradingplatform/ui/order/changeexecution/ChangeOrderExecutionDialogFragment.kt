/*
 * Shows a dialog where the user picks market or instant execution for an order, starting from the
 * execution passed in the navigation arguments. Tapping a mode rebuilds the selection view's props
 * through configureInitialExecutionProps. Applying sends the chosen execution to the mediator, and
 * dismissing notifies the mediator before popping the back stack. The cachedDeviation field
 * carries the instant deviation across a switch to market and back.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeexecution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangeOrderExecutionDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.components.OrderExecutionSelectionView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ChangeOrderExecutionDialogFragment :
    BaseDialogFragment<ChangeOrderExecutionDialogBinding>() {

    private val mediator by lazy { getTradingFlowComponent().changeOrderExecutionMediator().get() }
    private val args by navArgs<ChangeOrderExecutionDialogFragmentArgs>()

    // Keeps the instant-execution deviation while the market mode is selected
    private var cachedDeviation: Decimal0f? = null

    override fun createConfig(): BaseDialogFragment.Config<ChangeOrderExecutionDialogBinding> =
        object : BaseDialogFragment.Config<ChangeOrderExecutionDialogBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ChangeOrderExecutionDialogBinding =
                ChangeOrderExecutionDialogBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded only when the argument is Instant; a Market argument leaves it null, so a later
        // switch to instant starts with no deviation.
        cachedDeviation = (args.execution as? OrderExecution.Instant)?.deviation
        binding.orderExecutionSelectView.props =
            configureInitialExecutionProps(args.execution)
        // When instant is selected, the deviation from the listener's value is sent, possibly
        // null; otherwise that deviation is dropped and plain Market is sent.
        binding.orderExecutionSelectView.applyValueListener = {
            mediator.notifyValueChanged(
                if (it.selectedExecutionMode is OrderExecution.Instant) {
                    OrderExecution.Instant(it.deviation)
                } else {
                    OrderExecution.Market
                }
            )
        }
        binding.orderExecutionSelectView.dismissListener = {
            mediator.notifyDialogDismissed()
            findNavController().popBackStack()
        }
        // Saves the shown deviation before switching. Example: instant with 5, tap market and the
        // cache holds 5, tap instant and the props are rebuilt from Instant(5). Tapping market
        // again keeps 5, because market props carry cachedDeviation.
        binding.orderExecutionSelectView.marketItemClickListener = {
            cachedDeviation = binding.orderExecutionSelectView.props?.deviation
            binding.orderExecutionSelectView.props =
                configureInitialExecutionProps(OrderExecution.Market)
        }
        binding.orderExecutionSelectView.instantItemClickListener = {
            binding.orderExecutionSelectView.props =
                configureInitialExecutionProps(OrderExecution.Instant(cachedDeviation))
        }
    }

    /**
     * No observed streams; all interaction runs through the view's listeners.
     */
    override fun bindObservers() = Unit

    /**
     * Market props hide the deviation input but still carry cachedDeviation, which is what the
     * market click handler reads back. Instant props show the input with the execution's own
     * deviation.
     */
    private fun configureInitialExecutionProps(execution: OrderExecution): OrderExecutionSelectionView.Props {
        return when (execution) {
            is OrderExecution.Market -> {
                OrderExecutionSelectionView.Props(
                    description = getString(R.string.order_execution_dialog_market_description),
                    isDeviationInputVisible = false,
                    selectedExecutionMode = execution,
                    deviation = cachedDeviation
                )
            }

            is OrderExecution.Instant -> {
                OrderExecutionSelectionView.Props(
                    description = getString(R.string.order_execution_dialog_instant_description),
                    isDeviationInputVisible = true,
                    selectedExecutionMode = execution,
                    deviation = execution.deviation
                )
            }
        }
    }
}

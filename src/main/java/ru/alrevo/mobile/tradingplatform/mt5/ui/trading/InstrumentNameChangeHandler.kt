/*
 * Handles a switch of the displayed instrument: it records the name, refreshes the title, the
 * subscription and the chart markers, then picks the order panel. A pending open-order request
 * wins. Otherwise a saved draft is restored when no authorization account number is stored, and it
 * is discarded when one is.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlin.jvm.internal.Ref
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

internal class InstrumentNameChangeHandler(
    private val currentInstrumentName: Ref.ObjectRef<String>,
    private val fragment: TradingMT5Fragment,
) : (String) -> Unit {

    override fun invoke(newInstrumentName: String) {
        // A repeated name returns early, so the same instrument never triggers resubscription or
        // panel changes twice in a row.
        if (newInstrumentName == currentInstrumentName.element) {
            return
        }
        currentInstrumentName.element = newInstrumentName
        fragment.binding.instrumentName.text = newInstrumentName
        fragment.viewModel.updateInstrumentSubscriptionState(newInstrumentName)
        fragment.binding.instrumentChart.clearOpenOrderMarkers()
        if (fragment.viewModel.isNeedToShowOpenOrderView) {
            // The flag is cleared first, so this request is consumed only once.
            fragment.viewModel.isNeedToShowOpenOrderView = false
            // The signal direction picks the mode; missing signal parameters or a missing
            // direction fall back to Buy.
            val mode = fragment.viewModel.optionalParametersFromTradingSignal?.direction?.let {
                when (it) {
                    SignalsResponse.Direction.BUY -> OpenOrderView.Mode.Buy
                    SignalsResponse.Direction.SELL -> OpenOrderView.Mode.Sell
                }
            } ?: OpenOrderView.Mode.Buy
            fragment.showOpenOrderView(mode)
        } else {
            if (fragment.viewModel.tradingAccountPrefs.accountNumberForAuthorization
                    .isNullOrEmpty()
            ) {
                // Each edit branch stores its model on the fragment before showing its panel; a
                // null draft, or null props or model, leaves restored as null.
                val restored = when (val draft = fragment.viewModel.restoreOrderDraft()) {
                    is OrderDraft.OpenOrderDraft -> draft.props?.let {
                        fragment.restoreOpenOrderView(it)
                    }

                    is OrderDraft.EditOrderDraft -> draft.orderModel?.let { orderModel ->
                        fragment.lastModifiedPosition = orderModel
                        fragment.showEditOpenedPositionView(orderModel)
                    }

                    is OrderDraft.EditPendingOrderDraft -> draft.orderModel?.let { orderModel ->
                        fragment.lastModifiedOrder = orderModel
                        fragment.showEditPendingOrderView(orderModel)
                    }

                    null -> null
                }
                // Nothing could be restored from the saved draft
                if (restored == null) {
                    fragment.hideOrderView()
                }
            } else {
                fragment.viewModel.saveOrderDraft(null)
            }
        }
    }
}

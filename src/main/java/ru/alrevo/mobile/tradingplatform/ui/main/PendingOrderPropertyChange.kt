/*
 * Builds the stream that edits a property of a pending order, following the same steps as the
 * open-order flow. An optional new value is written into the props first. The first quotation then
 * lets PendingOrderQuotationHandler open either the pending price dialog or the change-property
 * dialog. PendingOrderValueObservable maps each reported value into updated props until dismissal.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * 1. Subscribe to quotation and take for first update
 * 2. Open change property or pending price dialog with the quotation
 * 3. Subscribe for property value changes
 * 4. Apply value to order
 */
internal class PendingOrderPropertyChange(
    private val newFieldValue: Decimal<*>?,
    private val property: OrderProperty,
    private val viewModel: TradingMainViewModel
) : (EditPendingOrderView.Props) -> ObservableSource<out EditPendingOrderView.Props> {
    override fun invoke(props: EditPendingOrderView.Props): ObservableSource<out EditPendingOrderView.Props> {
        // Only TakeProfit and StopLoss accept the new value; for PendingValue or any other
        // property, or a null value, the props are kept as given.
        val editPendingOrderProps = if (newFieldValue != null) {
            when (property) {
                OrderProperty.TakeProfit -> props.copy(takeProfitValue = newFieldValue)
                OrderProperty.StopLoss -> props.copy(stopLossValue = newFieldValue)
                else -> props
            }
        } else {
            props
        }

        // take(1) limits the dialog to one opening per invocation, on the main thread.
        return viewModel.quotationTickService.updates(editPendingOrderProps.instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .doOnNext(
                PendingOrderQuotationHandler(
                    property,
                    viewModel,
                    editPendingOrderProps
                )::invoke
            )
            .flatMap(
                PendingOrderValueObservable(
                    viewModel,
                    editPendingOrderProps,
                    property
                )::invoke
            )
    }
}

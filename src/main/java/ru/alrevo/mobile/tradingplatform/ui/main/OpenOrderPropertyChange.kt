/*
 * Builds the stream that edits a take-profit or stop-loss field of an open order. An optional new
 * value is written into the props first. The first quotation for the instrument then triggers
 * OpenOrderQuotationHandler, which logs analytics and opens the dialog. OpenOrderValueObservable
 * then turns each value the dialog reports into updated props until the dialog is dismissed.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * 1. Subscribe to quotation and take for first update
 * 2. Open change property dialog with the quotation
 * 3. Subscribe for property value changes
 * 4. Apply value to order
 */
internal class OpenOrderPropertyChange(
    private val newFieldValue: Decimal<*>?,
    private val property: OrderProperty,
    private val viewModel: TradingMainViewModel
) : (EditOpenOrderView.Props) -> ObservableSource<out EditOpenOrderView.Props> {
    override fun invoke(props: EditOpenOrderView.Props): ObservableSource<out EditOpenOrderView.Props> {
        // A non-null new value only overrides TakeProfit or StopLoss; for other properties, or a
        // null value, the props pass through unchanged.
        val editOpenOrderProps = if (newFieldValue != null) {
            when (property) {
                OrderProperty.TakeProfit -> props.copy(takeProfitValue = newFieldValue)
                OrderProperty.StopLoss -> props.copy(stopLossValue = newFieldValue)
                else -> props
            }
        } else {
            props
        }

        // take(1) opens the dialog once, on the main thread, rather than on every quotation tick.
        return viewModel.quotationTickService.updates(editOpenOrderProps.instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .doOnNext(
                OpenOrderQuotationHandler(
                    editOpenOrderProps,
                    viewModel,
                    property
                )::invoke
            )
            .flatMap(
                OpenOrderValueObservable(
                    viewModel,
                    editOpenOrderProps,
                    property
                )::invoke
            )
    }
}

/*
 * Given the first quotation, listens for values changed for that quotation's instrument and maps
 * each one to new open-order props through OpenOrderValueApplier. The stream completes as soon as
 * the mediator reports the dialog dismissed, so edits stop flowing after the dialog closes.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.ObservableSource
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

internal class OpenOrderValueObservable(
    private val viewModel: TradingMainViewModel,
    private val editOpenOrderProps: EditOpenOrderView.Props,
    private val property: OrderProperty
) : (Quotation) -> ObservableSource<out EditOpenOrderView.Props> {
    override fun invoke(quotation: Quotation): ObservableSource<out EditOpenOrderView.Props> {
        val valueApplier = OpenOrderValueApplier(editOpenOrderProps, property)
        return viewModel.changeOrderPropertyMediator.valueChanged(quotation.instrumentId)
            .map(valueApplier::invoke)
            .takeUntil(viewModel.changeOrderPropertyMediator.dialogDismissed())
    }
}

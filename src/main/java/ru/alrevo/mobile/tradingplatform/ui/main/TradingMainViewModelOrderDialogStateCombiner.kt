/*
 * Works as a pure function of the latest values from three optional prop sources. The fixed order
 * of the when branches picks at most one dialog state, and no Some value is ever merged with
 * another.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

/**
 * Picks which order dialog to show from three optional prop sources.
 */
internal object TradingMainViewModelOrderDialogStateCombiner : (
    Optional<OpenOrderView.Props>,
    Optional<EditOpenOrderView.Props>,
    Optional<EditPendingOrderView.Props>
) -> OrderDialogState {
    /**
     * Priority runs open order, then edit open order, then edit pending order. For example, Some
     * open props with Some pending props gives OpenOrder and drops the pending props, while three
     * None values give OrderDialogState.None.
     */
    override fun invoke(
        openOrderProps: Optional<OpenOrderView.Props>,
        editOpenOrderPropsAndProfit: Optional<EditOpenOrderView.Props>,
        editPendingOrderProps: Optional<EditPendingOrderView.Props>
    ): OrderDialogState = when {
        openOrderProps is Some -> OrderDialogState.OpenOrder(
            openOrderProps.value
        )
        editOpenOrderPropsAndProfit is Some -> OrderDialogState.EditOpenOrder(
            editOpenOrderPropsAndProfit.value
        )
        editPendingOrderProps is Some -> OrderDialogState.EditPendingOrder(
            editPendingOrderProps.value
        )
        else -> OrderDialogState.None
    }
}

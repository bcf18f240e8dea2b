package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState

/** Get edit pending order view props from ui state. */
private val PendingOrderPropsGetter: (OrderDialogState.EditPendingOrder) -> EditPendingOrderView.Props = { it.props }

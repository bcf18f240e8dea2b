package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState

/** Get edit open order view props from ui state. */
private val OpenOrderPropsGetter: (OrderDialogState.EditOpenOrder) -> EditOpenOrderView.Props = { it.props }

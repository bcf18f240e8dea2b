/*
 * Selects which order dialog to show, if any; each variant other than None carries the Props of
 * its matching view.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

sealed class OrderDialogState {

    data class OpenOrder(
        val props: OpenOrderView.Props
    ) : OrderDialogState()

    data class EditPendingOrder(
        val props: EditPendingOrderView.Props
    ) : OrderDialogState()

    data class EditOpenOrder(
        val props: EditOpenOrderView.Props
    ) : OrderDialogState()

    /**
     * None means no order dialog is shown.
     */
    object None : OrderDialogState()
}

/*
 * Builds the props for the cancel-pending-order confirmation dialog from two sources: a domain
 * pending order, or the props of the edit-pending-order view. Both mappers produce the same
 * dialog: a message naming the instrument, a line with the placed price formatted through
 * formatToString, yes and no button labels, and false as the last argument.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details.mapper

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Takes the price from the order's openPrice.
 */
fun Order.Pending.toConfirmDialogProps(
    resourceReader: ResourceReader
): ConfirmDialogView.Props = ConfirmDialogView.Props(
    resourceReader.getString(
        R.string.cancel_pending_order_confirmation_message,
        instrumentId
    ),
    resourceReader.getString(
        R.string.cancel_pending_order_order_placed_at,
        openPrice.formatToString()
    ),
    resourceReader.getString(R.string.action_yes_i_would),
    resourceReader.getString(R.string.action_no),
    false
)

/**
 * Takes the price from the view props' price field, so the edited value is shown rather than the
 * domain order's.
 */
fun EditPendingOrderView.Props.toConfirmDialogProps(
    resourceReader: ResourceReader
): ConfirmDialogView.Props =
    ConfirmDialogView.Props(
        resourceReader.getString(
            R.string.cancel_pending_order_confirmation_message,
            instrumentId
        ),
        resourceReader.getString(
            R.string.cancel_pending_order_order_placed_at,
            price.formatToString()
        ),
        resourceReader.getString(R.string.action_yes_i_would),
        resourceReader.getString(R.string.action_no),
        false
    )

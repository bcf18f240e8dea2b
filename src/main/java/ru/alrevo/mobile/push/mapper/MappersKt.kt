/*
 * Builds the "order executed" notification model from an executed order, with title and body taken
 * from string resources filled with the instrument id and formatted close price. It uses the
 * common channel and sets no action label.
 */
package ru.alrevo.mobile.push.mapper

import android.content.Context
import ru.alrevo.mobile.R
import ru.alrevo.mobile.push.NOTIFICATION_COMMON_CHANNEL_ID
import ru.alrevo.mobile.push.entity.PushMessage
import ru.alrevo.mobile.tradingplatform.repository.entity.order.ExecutedRegularOrder
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

fun ExecutedRegularOrder.toPushMessageModel(messageId: Int, context: Context): PushMessage.OrderExecuted {
    // The same formatted body serves as both text and bigText, so changing it here changes
    // both.
    val message = context.getString(R.string.push_message_body_order_executed, instrumentId, closePrice.formatToString())
    // messageId becomes the notification id, while orderId and closedTimestamp are copied
    // unchanged from the order.
    return PushMessage.OrderExecuted(
        id = messageId,
        title = context.getString(R.string.push_message_title_order_executed, instrumentId),
        channelId = NOTIFICATION_COMMON_CHANNEL_ID,
        orderId = orderId,
        closedTimestamp = closedTimestamp,
        bigText = message,
        text = message,
        actionLabel = null
    )
}

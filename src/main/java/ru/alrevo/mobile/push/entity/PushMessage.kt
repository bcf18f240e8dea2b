/*
 * Models the push message kinds as a sealed hierarchy, so a when expression over PushMessage, as
 * in createPendingIntent, must cover every subtype. All subtypes share an id, a title, a channel
 * and optional texts. Chat and Unspecified default their optional texts to null, while
 * OrderExecuted and DeepLink add the data their tap action needs.
 */
package ru.alrevo.mobile.push.entity

sealed class PushMessage {

    abstract val id: Int
    abstract val title: String
    /**
     * Passed to the notification builder; on API 26 and above, createNotificationChannel returns a
     * channel only for the common channel id.
     */
    abstract val channelId: String
    abstract val text: String?
    abstract val bigText: String?
    abstract val actionLabel: String?

    data class Chat(
        override val id: Int,
        override val title: String,
        override val channelId: String,
        override val text: String? = null,
        override val bigText: String? = null,
        override val actionLabel: String? = null
    ) : PushMessage()

    data class OrderExecuted(
        override val id: Int,
        override val title: String,
        override val channelId: String,
        override val text: String?,
        override val bigText: String?,
        override val actionLabel: String?,
        val orderId: Long,
        val closedTimestamp: Long
    ) : PushMessage()

    /**
     * Do nothing, just open the app
     */
    data class Unspecified(
        override val id: Int,
        override val title: String,
        override val channelId: String,
        override val text: String? = null,
        override val bigText: String? = null,
        override val actionLabel: String? = null
    ) : PushMessage()

    /**
     * The message contains a link for action
     */
    data class DeepLink(
        override val id: Int,
        override val title: String,
        override val channelId: String,
        override val text: String?,
        override val bigText: String?,
        override val actionLabel: String?,
        val link: String
    ) : PushMessage()
}

/*
 * Channel id that deep-link push messages are built with.
 */
package ru.alrevo.mobile.push

internal const val NOTIFICATION_COMMON_CHANNEL_ID = "common_channel"

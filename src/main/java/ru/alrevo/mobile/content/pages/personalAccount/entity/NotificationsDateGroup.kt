/*
 * Pairs a date label with the notification item props shown under it.
 */
package ru.alrevo.mobile.content.pages.personalAccount.entity

import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationItemView

data class NotificationsDateGroup(
    val date: String,
    val notifications: List<NotificationItemView.Props>
)

/*
 * Notification groups plus multi-select mode and the ids currently selected.
 */
package ru.alrevo.mobile.content.pages.personalAccount.entity

data class NotificationsListContent(
    val notificationGroups: List<NotificationsDateGroup>,
    val multiSelectEnabled: Boolean,
    val selectedIds: Set<String>
)

/*
 * Immutable record of one notification. Id, category, priority, read flag and date are always
 * present, while the title, content, action and icon fields may be null, so readers must handle
 * their absence.
 */
package ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity

import java.util.Date

data class Notification(
    val id: String,
    val categoryId: String,
    val priority: Int,
    val isRead: Boolean,
    val date: Date,
    val title: String?,
    val content: String?,
    val actionLabel: String?,
    val actionDeepLink: String?,
    val iconUrl: String?
)

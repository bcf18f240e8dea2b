/*
 * One notification setting entry: identifier, name, enabled flag and optional icon URL.
 */
package ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity

data class NotificationSettingOption(
    val id: String,
    val name: String,
    val isEnabled: Boolean,
    val iconUrl: String?
)

@file:JvmName("NotificationSettingRepositoryImplKt")

package ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting

/**
 * Идентификатор группы уведомлений, включающей все уведомления.
 */
internal const val ALL_NOTIFICATIONS_CODE = "ALL"

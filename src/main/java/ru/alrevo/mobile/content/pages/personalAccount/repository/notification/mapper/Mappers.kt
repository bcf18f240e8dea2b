package ru.alrevo.mobile.content.pages.personalAccount.repository.notification.mapper

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.NotificationsResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.settings.NotificationSettingsResponse
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.Notification
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationPage
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationSettingOption
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.requireField

/**
 * Only this status marks a notification as read; a null or any other status maps to unread.
 */
private const val NOTIFICATION_STATUS_READ = 7

/**
 * Преобразование объекта данных сетевого запроса о настройках в формат данных, удобный для сохранения в БД.
 */
internal fun NotificationSettingsResponse.Type.toStorageModel(): NotificationSettingOption {
    return NotificationSettingOption(
        id = code.requireField("code"),
        name = name.requireField("name"),
        // по умолчанию уведомление считается отключенным
        isEnabled = enabled ?: false,
        iconUrl = icon
    )
}

/**
 * Преобразование объекта данных сетевого запроса пагинации в формат данных, удобный для сохранения в БД.
 */
internal fun NotificationsResponse.Pagination.toStorageModel(): NotificationPage {
    return NotificationPage(
        number = page.requireField("page").toInt(),
        size = limit.requireField("limit").toInt(),
        total = total.requireField("total").toInt(),
        pageCount = pages.requireField("pages").toInt(),
    )
}

/**
 * Преобразование объекта данных сетевого запроса уведомления в формат данных, удобный для сохранения в БД.
 */
internal fun NotificationsResponse.Data.toStorageModel(): Notification {
    // The nested setting is read once, so the notification code and the icon both come from the
    // same object.
    val setting = this.setting.requireField("setting")
    // Title, content and link fields are copied as they are and may stay null; id, code, priority
    // and creation time go through requireField.
    return Notification(
        id = uuid.requireField("uuid"),
        categoryId = setting.code.requireField("code"),
        priority = priority.requireField("priority").toInt(),
        isRead = this.status == NOTIFICATION_STATUS_READ,
        date = created_at.requireField("created_at"),
        title = this.title,
        content = this.content,
        actionLabel = this.link_title,
        actionDeepLink = this.link_content,
        iconUrl = setting.icon
    )
}

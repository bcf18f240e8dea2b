/*
 * Converts a stored Notification into the props a notification list row renders, filling in a
 * fallback title and formatting the time.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.mapper

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Locale

import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.Notification
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationBodyView
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationItemView

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own hour:minute formatter in the
 * default locale.
 */
private val TIME_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault())
}

fun Notification.toUiModel(context: Context): NotificationItemView.Props = NotificationItemView.Props(
    id = id,
    iconUrl = iconUrl,
    body = NotificationBodyView.Props(
        title = title ?: context.getString(R.string.notification_category_other),
        description = content,
        time = TIME_FORMAT.get()!!.format(date),
        actionLabel = actionLabel,
        actionDeepLink = actionDeepLink,
        isRead = isRead
    )
)

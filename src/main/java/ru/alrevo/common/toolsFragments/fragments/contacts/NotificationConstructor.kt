package ru.alrevo.common.toolsFragments.fragments.contacts

import zendesk.chat.PushData

/**
 * Shows a notification for a chat event; the app decides how it looks.
 */
interface NotificationConstructor {
    fun sendNotification(title: String, body: String, type: PushData.Type)
}

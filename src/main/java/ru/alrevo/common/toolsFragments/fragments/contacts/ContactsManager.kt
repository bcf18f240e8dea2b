/*
 * Turns chat activity into local notifications in two ways: by observing the Zendesk chat state
 * and by converting incoming chat pushes. While observing, each new message is compared with the
 * id of the last handled message. That id is kept in memory and persisted through the preference
 * repository, so a message already handled before a restart is not notified again. Notifications
 * from observation are suppressed while `chatOpened` is true, and the presenter sets it from
 * outside.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context

import ru.alrevo.accountComponent.R
import ru.alrevo.common.preference.PreferenceRepository

import zendesk.chat.Chat
import zendesk.chat.ChatLog
import zendesk.chat.ObservationScope
import zendesk.chat.PushData

class ContactsManager(
    private val preferenceRepository: PreferenceRepository
) {

    private var scope: ObservationScope? = null
    /**
     * Restored once on construction and falls back to an empty string when nothing is stored, so
     * any real message id counts as new.
     */
    private var lastMessageId: String = preferenceRepository.restore(LAST_MESSAGE_ID, String::class.java) ?: ""
    var chatOpened = false

    fun addChatEventsListener(notificationConstructor: NotificationConstructor) {
        scope = ObservationScope()
        // Observation is registered only when the provider chain is non-null; otherwise the scope
        // is created but nothing is observed.
        Chat.INSTANCE.providers()?.chatProvider()?.observeChatState(scope!!) {
            val chatLog: ChatLog? = it.chatLogs.lastOrNull()
            // Only the newest log entry is checked on each state update, so when several messages
            // arrive in one update only the last one can notify.
            if (chatLog != null && isNewMessageReceived(chatLog)) {
                lastMessageId = chatLog.id
                // Persisted before notifying, so the same message is not notified again later even
                // when no notification was shown because the chat was open.
                preferenceRepository.save(LAST_MESSAGE_ID, lastMessageId)
                if (!chatOpened) {
                    notificationConstructor.sendNotification(
                        chatLog.displayName ?: "",
                        (chatLog as? ChatLog.Message)?.message ?: "",
                        PushData.Type.MESSAGE
                    )
                }
            }
        }
    }

    fun removeChatEventsListener() {
        // Guards against a call before any listener was added and against cancelling an already
        // cancelled scope.
        if (scope != null && !scope!!.isCancelled) {
            scope!!.cancel()
        }
    }

    private fun isNewMessageReceived(event: ChatLog): Boolean {
        // For example, with lastMessageId "a", a MESSAGE entry with id "b" returns true; the next
        // state update carrying "b" returns false.
        return ChatLog.Type.MESSAGE == event.type && event.id != lastMessageId
    }

    companion object {

        const val LAST_MESSAGE_ID = "last_message_id"
        const val OPEN_CHAT = "open_chat"
        const val CHAT_NOTIFICATION_ID = 10

        fun processChatPush(
            context: Context,
            pushData: PushData,
            notificationConstructor: NotificationConstructor
        ) {
            // MESSAGE pushes forward the author and text, END uses fixed string resources, and
            // every other push type is ignored.
            when (pushData.type) {
                PushData.Type.MESSAGE -> notificationConstructor.sendNotification(
                    pushData.author ?: "",
                    pushData.message ?: "",
                    pushData.type
                )
                PushData.Type.END -> notificationConstructor.sendNotification(
                    context.getString(R.string.chat_ended_title),
                    context.getString(R.string.chat_ended_text),
                    pushData.type
                )
                else -> {
                }
            }
        }
    }
}

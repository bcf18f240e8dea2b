// Stand-in for Zendesk Chat (chat service SDK, not served by any registry). No chat service is reached:
// the providers keep what the app hands them on this device, no agent ever writes, and pushes are not
// chat pushes.
package zendesk.chat

import android.content.Context

class Chat private constructor() {

    private var providers: Providers? = null

    fun init(context: Context, accountKey: String, appId: String) {
        if (providers == null) providers = Providers()
    }

    /** Null until [init] has run. */
    fun providers(): Providers? = providers

    companion object {
        @JvmField
        val INSTANCE = Chat()
    }
}

class Providers internal constructor() {
    private val chatProvider = ChatProvider()
    private val profileProvider = ProfileProvider()
    private val pushNotificationsProvider = PushNotificationsProvider()

    fun chatProvider(): ChatProvider = chatProvider
    fun profileProvider(): ProfileProvider = profileProvider
    fun pushNotificationsProvider(): PushNotificationsProvider = pushNotificationsProvider
}

class ChatProvider internal constructor() {
    private var department: String? = null
    private val state = ChatState(emptyList())

    fun setDepartment(department: String, callback: (() -> Unit)?) {
        this.department = department
        callback?.invoke()
    }

    /** Reports the current chat state; with no service behind it, the state never changes. */
    fun observeChatState(scope: ObservationScope, observer: (ChatState) -> Unit) {
        if (!scope.isCancelled) observer(state)
    }
}

class ChatState internal constructor(val chatLogs: List<ChatLog>)

open class ChatLog internal constructor(val id: String, val displayName: String?, val type: Type) {

    enum class Type { MESSAGE, MEMBER_JOIN, MEMBER_LEAVE, ATTACHMENT_MESSAGE }

    class Message internal constructor(id: String, displayName: String?, val message: String?) :
        ChatLog(id, displayName, Type.MESSAGE)
}

class ObservationScope {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

class ProfileProvider internal constructor() {
    private val tags = LinkedHashSet<String?>()
    private var visitorInfo: VisitorInfo? = null

    fun addVisitorTags(tags: List<String?>, callback: (() -> Unit)?) {
        this.tags.addAll(tags)
        callback?.invoke()
    }

    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: (() -> Unit)?) {
        this.visitorInfo = visitorInfo
        callback?.invoke()
    }

    fun clearVisitorNotes(callback: (() -> Unit)?) {
        callback?.invoke()
    }
}

class PushNotificationsProvider internal constructor() {
    private var pushToken: String? = null

    fun registerPushToken(token: String) {
        pushToken = token
    }

    /** No chat service sends pushes here, so no message data is a chat push. */
    fun processPushNotification(data: Map<String, String>): PushData? = null
}

class PushData internal constructor(val type: Type, val author: String?, val message: String?) {
    enum class Type { MESSAGE, END, NOT_CHAT }
}

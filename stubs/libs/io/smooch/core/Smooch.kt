// Stand-in for Smooch (chat service SDK, not served by any registry). No chat service is reached: the
// calls succeed on this device, and the conversation is only the one created here.
package io.smooch.core

import android.app.Application

enum class InitializationStatus { SUCCESS, ERROR, UNKNOWN }

enum class LogoutResult { SUCCESS, ERROR }

/** A result handed to a callback: [data] on success, [error] otherwise. */
class Response<T> internal constructor(val data: T?, val error: String?)

class Settings(val integrationId: String) {
    private var fileProviderAuthorities: String? = null

    fun setFileProviderAuthorities(authorities: String) {
        fileProviderAuthorities = authorities
    }
}

class Message internal constructor(val text: String)

class Conversation internal constructor(val displayName: String?) {
    val messages: List<Message> = ArrayList()
}

class User private constructor() {
    private val metadata = LinkedHashMap<String, Any>()

    fun addMetadata(metadata: Map<String, Any>) {
        this.metadata.putAll(metadata)
    }

    companion object {
        private val current = User()

        @JvmStatic
        fun getCurrentUser(): User = current
    }
}

object Smooch {
    private var settings: Settings? = null
    private var userId: String? = null
    private var conversation: Conversation? = null

    @JvmStatic
    fun init(application: Application, settings: Settings, callback: (Response<InitializationStatus>) -> Unit) {
        this.settings = settings
        // Calls back at once with SUCCESS, before init returns; the SDK reports its status
        // asynchronously.
        callback(Response(InitializationStatus.SUCCESS, null))
    }

    @JvmStatic
    fun login(userId: String, jwt: String, callback: (Response<Unit>) -> Unit) {
        this.userId = userId
        callback(Response(Unit, null))
    }

    @JvmStatic
    fun logout(callback: (Response<LogoutResult>) -> Unit) {
        userId = null
        conversation = null
        callback(Response(LogoutResult.SUCCESS, null))
    }

    @JvmStatic
    fun getConversation(): Conversation? = conversation

    @JvmStatic
    fun createConversation(
        name: String?,
        description: String?,
        iconUrl: String?,
        avatarUrl: String?,
        metadata: Map<String, Any>?,
        messages: List<Message>?,
        callback: ((Response<Unit>) -> Unit)?,
    ) {
        // Only the name is kept; the SDK also sends the description, icons, metadata and messages
        // to the service.
        conversation = Conversation(name)
        callback?.invoke(Response(Unit, null))
    }
}

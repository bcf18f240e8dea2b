// Stand-in for Zendesk Messaging (chat service SDK, not served by any registry): there is no chat
// service to hold a conversation with, so showing the messaging screen only logs that.
package zendesk.messaging

import android.content.Context
import android.util.Log
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine

class MessagingActivity private constructor() {

    class Builder internal constructor() {
        private val engines = ArrayList<ChatEngine>()

        fun withEngines(vararg engines: ChatEngine) = apply { this.engines += engines }

        fun show(context: Context, vararg configurations: ChatConfiguration?) {
            Log.i("MessagingActivity", "No chat service is available; ${engines.size} engine(s) not started")
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

// Stand-in for Smooch's conversation screen (chat service SDK, not served by any registry): with no chat
// service to talk to, showing it only logs that.
package io.smooch.ui

import android.content.Context
import android.util.Log

class ConversationActivity private constructor() {

    class Builder internal constructor() {
        fun show(context: Context) {
            Log.i("ConversationActivity", "No chat service is available")
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

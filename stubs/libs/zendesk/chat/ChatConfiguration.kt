// Stand-in for Zendesk Chat (chat service SDK, not served by any registry): the chat screen's pre-chat
// form settings and the visitor's details.
package zendesk.chat

enum class PreChatFormFieldStatus { REQUIRED, OPTIONAL, HIDDEN }

class ChatConfiguration private constructor(
    val preChatFormEnabled: Boolean,
    val nameFieldStatus: PreChatFormFieldStatus,
    val emailFieldStatus: PreChatFormFieldStatus,
    val phoneFieldStatus: PreChatFormFieldStatus,
    val departmentFieldStatus: PreChatFormFieldStatus,
) {
    class Builder internal constructor() {
        private var preChatFormEnabled = true
        private var nameFieldStatus = PreChatFormFieldStatus.OPTIONAL
        private var emailFieldStatus = PreChatFormFieldStatus.OPTIONAL
        private var phoneFieldStatus = PreChatFormFieldStatus.OPTIONAL
        private var departmentFieldStatus = PreChatFormFieldStatus.OPTIONAL

        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatFormEnabled = enabled }
        fun withNameFieldStatus(status: PreChatFormFieldStatus) = apply { nameFieldStatus = status }
        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = apply { emailFieldStatus = status }
        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = apply { phoneFieldStatus = status }
        fun withDepartmentFieldStatus(status: PreChatFormFieldStatus) = apply { departmentFieldStatus = status }

        fun build() = ChatConfiguration(
            preChatFormEnabled, nameFieldStatus, emailFieldStatus, phoneFieldStatus, departmentFieldStatus,
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class VisitorInfo private constructor(val name: String?, val email: String?, val phoneNumber: String?) {

    class Builder internal constructor() {
        private var name: String? = null
        private var email: String? = null
        private var phoneNumber: String? = null

        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun withPhoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun build() = VisitorInfo(name, email, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** The chat engine the messaging screen would run. */
class ChatEngine private constructor() {
    companion object {
        /**
         * Each call returns a new empty object with nothing for a messaging screen to run, unlike
         * the SDK's engine.
         */
        @JvmStatic
        fun engine() = ChatEngine()
    }
}

/*
 * For authorized clients, fills the Zendesk visitor profile from the client data and returns a
 * configuration with every pre-chat field hidden, since name, email and phone are set directly.
 * ChatConfigurator.configureChat calls configureUserInfo after setting the department. When
 * clientInfo is null, the profile is left untouched and only the hidden-field configuration is
 * built.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.util.Log
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.VisitorInfo

class KnownUserChatConfigurator(
	clientInfo: ClientData?,
	private val localeDevice: String,
) : ChatConfigurator(clientInfo) {

	override fun configureUserInfo(): ChatConfiguration {
		Log.d("ChatConfigurator", "KnownUserChatConfigurator")
		clientInfo?.let { setVisitorInfo(it) }

		return ChatConfiguration.builder()
			.withNameFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.withEmailFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.withDepartmentFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.build()
	}

	private fun setVisitorInfo(clientInfo: ClientData) {
		// Runs only when the providers exist. Notes are cleared before the tags and the visitor
		// info are applied.
		Chat.INSTANCE.providers()?.profileProvider()?.run {
			clearVisitorNotes(null)
			val visitorInfo: VisitorInfo = VisitorInfo.builder()
				.withPhoneNumber(clientInfo.mobilePhone)
				.withEmail(clientInfo.email)
				.withName(clientInfo.clientName)
				.build()

			addVisitorTags(getKnownUserTags(clientInfo), null)
			setVisitorInfo(visitorInfo, null)
		}
	}

	/**
	 * The tag list always has six entries: a fixed tag, four client fields and the locale. Null
	 * fields stay in the list as null entries.
	 */
	private fun getKnownUserTags(clientInfo: ClientData): List<String?> {
		return arrayListOf<String?>().apply {
			add("MyAlrevo")
			add(clientInfo.clientId)
			add(clientInfo.clientName)
			add(clientInfo.mobilePhone)
			add(clientInfo.email)
			add(localeDevice)
		}
	}
}

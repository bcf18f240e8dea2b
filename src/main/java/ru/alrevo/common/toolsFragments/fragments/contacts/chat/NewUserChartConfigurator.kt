/*
 * For clients who are not authorized, tags the visitor, resets the visitor info to an empty
 * VisitorInfo, and returns a configuration whose enabled pre-chat form requires name and email
 * while hiding phone and department.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.util.Log
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.VisitorInfo

class NewUserChartConfigurator(
	clientInfo: ClientData?,
	private val localeDevice: String,
) : ChatConfigurator(clientInfo) {

	override fun configureUserInfo(): ChatConfiguration {
		Log.d("ChatConfigurator", "NewUserChartConfigurator")
		Chat.INSTANCE.providers()
			?.profileProvider()
			?.addVisitorTags(
				arrayListOf<String>().apply {
					// The locale is always added, while a null id or email is skipped, so there
					// are one to three tags. For example, an id with no email gives [locale, id].
					add(localeDevice)
					clientInfo?.clientId?.let {
						add(it)
					}
					clientInfo?.email?.let {
						add(it)
					}
				},
				null,
			)

		// The VisitorInfo is built with no fields set.
		Chat.INSTANCE.providers()?.profileProvider()?.setVisitorInfo(createEmptyVisitorInfo(), null)

		return ChatConfiguration.builder()
			.withPreChatFormEnabled(true)
			.withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
			.withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
			.withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.withDepartmentFieldStatus(PreChatFormFieldStatus.HIDDEN)
			.build()
	}

	private fun createEmptyVisitorInfo() = VisitorInfo.builder().build()
}

package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.util.Log
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration

abstract class ChatConfigurator(val clientInfo: ClientData?) {

	/**
	 * Configures the Zendesk Chat SDK based on the given department and client info.
	 * @param department the department to be used in the chat
	 * @return the configured ChatConfiguration
	 */
	fun configureChat(department: String): ChatConfiguration {
		// An empty department leaves the provider's current department unchanged. providers() is
		// null-safe throughout, so this step does nothing if the providers are unavailable.
		if (department.isNotEmpty()) {
			Chat.INSTANCE.providers()?.chatProvider()?.setDepartment(department, null)
		}
		return configureUserInfo()
	}

	/**
	 * Implemented by subclasses to configure user info for a new or known user.
	 * @return the configured ChatConfiguration
	 */
	protected abstract fun configureUserInfo(): ChatConfiguration

	companion object {
		/**
		 * Creates a ChatConfigurator object based on authorization status of the client.
		 * @param accountManager the AccountManager object to get client info from
		 * @param localeDevice the device locale
		 * @return the created ChatConfigurator object
		 */
		fun create(accountManager: AccountManager, localeDevice: String): ChatConfigurator {
			val clientInfo = accountManager.provideClientData()
			Log.d("ChatConfigurator", clientInfo.toString())

			// The subclass is chosen by authorization status, not by clientInfo, so either
			// configurator may receive a null clientInfo.
			return when (accountManager.clientIsAuthorized()) {
				true -> {
					KnownUserChatConfigurator(clientInfo, localeDevice)
				}
				false -> {
					NewUserChartConfigurator(clientInfo, localeDevice)
				}
			}
		}
	}
}

/*
 * Sets up the Zendesk Chat SDK and opens its messaging screen. initiateChat initializes Chat with
 * a decrypted key, registers the push token from the SDK's app config, then picks a configurator
 * by authorization status and stores the configuration it returns in chatConfig. openChatActivity
 * hands that stored value to MessagingActivity, so it is null unless initiateChat ran first.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.utils.decrypt
import ru.alrevo.personal_account.common.manager.AccountManager
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

class ChatManager(
	private val context: Context,
	private val accountManager: AccountManager,
	private val appConfig: AppConfig,
) : IChatManager {

	var chatConfig: ChatConfiguration? = null

	override var departments: List<String> = emptyList()

	override fun initiateChat() {
		Chat.INSTANCE.init(context, decrypt("uX7ZD2k9dRXOSVCDJaBQw3Wtlm/jjOU3IomDT7NmpkVOuliBK9xhBw=="), "")
		Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(AlrevoSdk.getInstance().appConfig.firebaseToken ?: "")

		val configurator = ChatConfigurator.create(accountManager, appConfig.localeDevice.displayLanguage)
		// Only the first department is read. An empty list yields "", which makes configureChat
		// skip setDepartment.
		chatConfig = configurator.configureChat(departments.firstOrNull() ?: "")
	}

	override fun openChatActivity(activity: Activity) {
		clearChatNotifications()

		MessagingActivity.builder()
			.withEngines(ChatEngine.engine())
			.show(activity, chatConfig)
	}

	/**
	 * Cancels only the notification with id 10; other notifications stay.
	 */
	private fun clearChatNotifications() {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
		notificationManager?.cancel(10)
	}
}

/*
 * Wraps the Smooch SDK: initialization with a decrypted key, login, logout and opening the
 * conversation screen. openSmoochChat logs in only when clientId and jwtToken are both non-empty,
 * then calls openChat. openChat launches ConversationActivity, attaches metadata to the current
 * user, and creates a labelled conversation with the support avatar when none with messages
 * exists.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import io.smooch.core.InitializationStatus
import io.smooch.core.LogoutResult
import io.smooch.core.Settings
import io.smooch.core.Smooch
import io.smooch.core.User
import io.smooch.ui.ConversationActivity
import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.common.utils.decrypt
import timber.log.Timber

class SmoochChatManager {

	companion object {

		fun initZendeskSmoochChat(application: Application, appConfig: AppConfig) {

			val settings = Settings(decrypt("4RlPTKyr33kREFesc12MunsbrRtcwtntAaXFyTKjm9k="))
			// For example, appName "foo" gives "foo.file_provider". This must match the authority
			// of a FileProvider the app declares.
			settings.setFileProviderAuthorities("${appConfig.appName}.file_provider")

			Smooch.init(application, settings) { initializationStatus ->
				if (initializationStatus.data == InitializationStatus.SUCCESS) {
					Timber.d("Smooch chat successfully initialized")
				} else {
					Timber.d("Smooch chat initializing error")
				}
			}
		}

		fun openSmoochChat(
			context: Context,
			clientId: String? = null,
			jwtToken: String? = null,
			metadata: Map<String, Any>,
		) {
			// If either value is null or empty, no login happens and the chat opens for whatever
			// user is current.
			if (!jwtToken.isNullOrEmpty() && !clientId.isNullOrEmpty()) {
				// If login fails, the chat is not opened and nothing is logged.
				Smooch.login(clientId, jwtToken) { loginStatus ->
					if (loginStatus.error == null) {
						openChat(context, metadata)
					}
				}
			} else {
				openChat(context, metadata)
			}
		}

		fun logout() {
			Smooch.logout { logoutResult ->
				if (logoutResult.data == LogoutResult.SUCCESS) {
					Timber.d("Smooch chat login success")
				} else {
					Timber.d("Smooch chat login error")
				}
			}
		}

		private fun openChat(context: Context, metadata: Map<String, Any>) {
			// This is an android.resource URI built from the package name and the drawable's
			// numeric resource id.
			val avatarPlaceholderUri = ContentResolver.SCHEME_ANDROID_RESOURCE +
				"://" + context.packageName + "/" + R.drawable.img_support_chat_avatar
			ConversationActivity.builder().show(context)
			// The metadata is added after the activity is launched, on the user who is current at
			// that moment.
			User.getCurrentUser().addMetadata(metadata)

			checkConversations(
				label = context.getString(R.string.Smooch_chat_label_text),
				avatarPlaceholderUri = avatarPlaceholderUri
			)
		}

		private fun checkConversations(
			label: String,
			avatarPlaceholderUri: String,
		) {
			val conversation = Smooch.getConversation()
			val messages = conversation?.messages
			// A null conversation and an empty message list are treated alike, so a new
			// conversation is created. A conversation that already has messages is left unchanged.
			if (messages.isNullOrEmpty()) {
				Smooch.createConversation(
					label,
					null,
					avatarPlaceholderUri,
					null,
					null,
					null,
					null,
				)
			}
		}
	}
}

/*
 * Receives Firebase Cloud Messaging pushes and token updates. Braze pushes pass their "extra"
 * value to the silent push handler and are then handed to Braze, ending processing. Other pushes
 * are sorted by content: a notification with no data becomes an unspecified message, author and
 * message fields give a chat message after the payload is offered to the Zendesk chat provider,
 * and a url plus a notification gives a deep-link message, all sent to pushMessagesRelay.
 * onNewToken stores a new token and reports it to AppsFlyer, mobstat and mParticle.
 */
package ru.alrevo.mobile.push

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mparticle.MParticle
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsManager
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.NullableTypeAdapterFactory
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.push.entity.PushMessage
import ru.alrevo.mobile.push.handler.SilentPushHandler
import zendesk.chat.Chat

class MessagingService : FirebaseMessagingService() {

    /**
     * Shape Gson reads the payload into; only a nested "data" map of strings is taken, and it may
     * be null.
     */
    data class MessageData(
        @Expose @SerializedName("data") val data: Map<String, String>?
    )

    /**
     * Registers the project's NullableTypeAdapterFactory; used only to parse MessageData.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(NullableTypeAdapterFactory())
        .create()

    /**
     * Injection runs during construction; if appComponent is null nothing is injected and touching
     * the lateinit fields below throws.
     */
    init {
        ComponentsHolder.appComponent?.inject(this)
    }

    @Inject
    protected lateinit var sdk: AlrevoSdk

    @Inject
    lateinit var pushMessagesRelay: PushMessagesRelay

    @Inject
    lateinit var silentPushHandler: SilentPushHandler

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            if (remoteMessage.data.isNotEmpty()) {
                // Plain let runs even when "extra" is absent, so handleSilentPush can receive null
                // and the log then prints "null".
                remoteMessage.data["extra"].let {
                    Log.d("MessagingService", it.toString())
                    silentPushHandler.handleSilentPush(it)
                }
            }
            // Reached for every Braze push, with or without data; the return keeps Braze pushes
            // out of the paths below.
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
            return
        }
        // Built for every non-Braze push, though only the chat path uses it.
        val notificationConstructor =
            MobileNotificationConstructor(this)
        // A push without data is relayed only when its notification has both title and body;
        // otherwise it is dropped.
        if (remoteMessage.data.isNullOrEmpty()) {
            if (remoteMessage.notification?.title != null && remoteMessage.notification?.body != null) {
                pushMessagesRelay.accept(
                    createUnspecifiedMessage(
                        remoteMessage.notification?.title!!,
                        remoteMessage.notification?.body!!
                    )
                )
            }
        } else {
            // Only JsonSyntaxException is caught; it yields null, which skips the chat path.
            val messageData: MessageData? = try {
                gson.fromJson(remoteMessage.data.toString(), MessageData::class.java)
            } catch (err: JsonSyntaxException) {
                null
            }
            val data = messageData?.data
            // Both author and message must be present; if any step of the Zendesk provider chain
            // returns null, only the relay gets the chat message.
            data?.get(KEY_AUTHOR)?.let {
                data[KEY_MESSAGE]?.let {
                    val pushData = Chat.INSTANCE.providers()?.pushNotificationsProvider()?.processPushNotification(remoteMessage.data)
                    if (pushData != null) {
                        ContactsManager.processChatPush(this, pushData, notificationConstructor)
                    }
                    pushMessagesRelay.accept(
                        createChatMessage(
                            title = data.getValue(KEY_AUTHOR),
                            body = data.getValue(KEY_MESSAGE)
                        )
                    )
                }
            }
            // Checked independently of the chat path, so one push with author, message and url can
            // produce both a chat and a deep-link message.
            if (remoteMessage.data?.
                get(KEY_URL) != null &&
                remoteMessage.notification != null) {
                if (remoteMessage.notification?.title != null && remoteMessage.notification?.body != null) {
                    pushMessagesRelay.accept(
                        createDeepLinkMessage(
                            remoteMessage.notification?.title!!,
                            remoteMessage.notification?.body!!,
                            remoteMessage
                        )
                    )
                }
            }

        }
    }

    /**
     * Stores the refreshed FCM token and registers it with the analytics services.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        with(sdk) {
            appConfig.firebaseToken = newToken
            prefRepository.save(Key.FIREBASE_TOKEN, newToken)
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
            // The token reaches mobstat only once an installation id is set.
            appConfig.appInstallationId?.let {
                mobstat.registerFirebaseToken(newToken)
            }
        }
        // Skipped when MParticle.getInstance returns null.
        MParticle.getInstance()?.logPushRegistration(newToken, FirebaseApp.getInstance().options.gcmSenderId)
    }

    /**
     * Each created message has id 0; unspecified and chat messages use the default channel id
     * resource, deep links the common channel.
     */
    private fun createUnspecifiedMessage(title: String, body: String): PushMessage.Unspecified =
        PushMessage.Unspecified(
            id = 0,
            title = title,
            channelId = resources.getString(R.string.default_notification_channel_id),
            text = body
        )

    private fun createChatMessage(title: String, body: String): PushMessage.Chat =
        PushMessage.Chat(
            id = 0,
            title = title,
            channelId = resources.getString(R.string.default_notification_channel_id),
            text = body
        )

    /**
     * Called only after KEY_URL was found non-null, which the !! on link relies on; actionLabel
     * stays null when link_title is absent.
     */
    private fun createDeepLinkMessage(
        title: String,
        body: String,
        message: RemoteMessage
    ): PushMessage.DeepLink =
        PushMessage.DeepLink(
            id = 0,
            title = title,
            channelId = NOTIFICATION_COMMON_CHANNEL_ID,
            text = body,
            bigText = null,
            actionLabel = message.data?.get(KEY_LINK_TITLE),
            link = message.data[KEY_URL]!!
        )
}

private const val KEY_AUTHOR = "author"

private const val KEY_MESSAGE = "message"

private const val KEY_URL = "url"

private const val KEY_LINK_TITLE = "link_title"

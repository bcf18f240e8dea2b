/*
 * Turns a PushMessage into an Android notification and supplies the channel that notification
 * needs on API 26 and above. buildNotification fills the title, texts and large icon from the
 * message and picks the colour and small icon by build flavor. It then attaches a tap action from
 * createPendingIntent, which picks the target activity by message subtype.
 * createNotificationChannel returns a channel only for the common channel id and leaves
 * registering it to the caller.
 */
package ru.alrevo.mobile.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ru.alrevo.BuildConfig
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsManager
import ru.alrevo.mobile.R
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_splash.SplashActivity
import ru.alrevo.mobile.deeplink.REMOTE_DEEP_LINK
import ru.alrevo.mobile.push.entity.PushMessage

/**
 * FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone. That
 * flag makes a matching existing PendingIntent take the new intent's extras.
 */
val flagForPendingIntent: Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

/**
 * BigTextStyle shows bigText when the notification is expanded, and setAutoCancel removes the
 * notification once it is tapped.
 */
fun buildNotification(context: Context, message: PushMessage): Notification {
    val builder = NotificationCompat.Builder(context, message.channelId)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        .setContentTitle(message.title)
        .setContentText(message.text)
        .setAutoCancel(true)
        .setContentIntent(createPendingIntent(context, message))
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message.bigText)
        )
    // The flavor decides branding: that one flavor gets its own colour and small icon, and every
    // other flavor shares the primary colour and start logo.
    if (isFXTM(BuildConfig.FLAVOR)) {
        builder.setColor(ContextCompat.getColor(context, R.color.vivid_orange_1000))
        builder.setSmallIcon(R.drawable.ic_push_small_icon)
    } else {
        builder.setColor(ContextCompat.getColor(context, R.color.sdk_primary))
        builder.setSmallIcon(R.drawable.ic_logo_start)
    }
    return builder.build()
}

/**
 * Every branch uses request code 0 and the same flags, so the pending intents differ only in
 * target activity and extras.
 */
@Suppress("RemoveExplicitTypeArguments")
private fun createPendingIntent(context: Context, message: PushMessage) = when (message) {
    is PushMessage.Unspecified ->
        PendingIntent.getActivity(
            context,
            /* requestCode = */ 0,
            /* intent = */ context.packageManager.getLaunchIntentForPackage(context.packageName),
            /* flags = */ flagForPendingIntent
        )
    is PushMessage.DeepLink -> Intent(context, SplashActivity::class.java).let { intent ->
        intent.putExtra(REMOTE_DEEP_LINK, message.link)
        PendingIntent.getActivity(
            context,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ flagForPendingIntent
        )
    }
    is PushMessage.Chat -> Intent(context, MainActivity::class.java).let { intent ->
        intent.putExtra(ContactsManager.OPEN_CHAT, true)
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so opening
        // the chat doesn't leave them on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        PendingIntent.getActivity(
            context,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ flagForPendingIntent
        )
    }
    is PushMessage.OrderExecuted -> {
        // The order opens through the same deep-link extra as DeepLink messages; for example,
        // orderId 42 and closedTimestamp 1000 give
        // ".../orders/?order_id=42&closed_timestamp=1000".
        val linkToOrder =
            "alpmob://platforms/webterminal_mt4/orders/" +
                    "?order_id=${message.orderId}" +
                    "&closed_timestamp=${message.closedTimestamp}"
        Intent(context, SplashActivity::class.java).let { intent ->
            intent.putExtra(REMOTE_DEEP_LINK, linkToOrder)
            PendingIntent.getActivity(
                context,
                /* requestCode = */ 0,
                /* intent = */ intent,
                /* flags = */ flagForPendingIntent
            )
        }
    }
}

/**
 * Creates a NotificationChannel if it is required
 * @param channelId defined in [PushMessage.channelId]
 * @return NotificationChannel for API 26 and above or null
 */
fun createNotificationChannel(channelId: String): NotificationChannel? =
    when {
        // This check comes first because NotificationChannel exists only from API 26.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> null

        // Any other channel id yields null.
        channelId == NOTIFICATION_COMMON_CHANNEL_ID ->
            NotificationChannel(channelId, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)

        else -> null
    }

/**
 * Shown to users in the system notification settings.
 */
private const val DEFAULT_CHANNEL_NAME = "MyAlrevo"

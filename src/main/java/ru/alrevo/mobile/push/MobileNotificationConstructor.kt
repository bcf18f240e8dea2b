/*
 * Builds and posts notifications for chat pushes passed in by the contacts code. sendNotification
 * picks a notification id and a tap intent by push type, builds the notification and posts it
 * through the system NotificationManager. Tapping opens MainActivity, with an extra that asks it
 * to open chat for MESSAGE pushes. From Android O on, each build also registers the default
 * channel, and the accent colour and small icon depend on the build flavor.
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
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor
import ru.alrevo.mobile.R
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.content.a_main.MainActivity
import zendesk.chat.PushData

class MobileNotificationConstructor(
    val context: Context
) : NotificationConstructor {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun sendNotification(title: String, body: String, type: PushData.Type) {
        val notification = provideNotification(title, body, providePendingIntent(type))
        notificationManager.notify(getNotificationId(type), notification)
    }

    /**
     * Fixed ids make a new push replace the shown one of the same kind: two MESSAGE pushes both
     * use 10, so only the latest stays visible; every other type shares 0.
     */
    private fun getNotificationId(type: PushData.Type): Int {
        return when (type) {
            PushData.Type.MESSAGE -> 10
            else -> 0
        }
    }

    private fun providePendingIntent(type: PushData.Type): PendingIntent {
        val notificationIntent = Intent(context, MainActivity::class.java)
        if (type == PushData.Type.MESSAGE) {
            notificationIntent.putExtra(ContactsManager.OPEN_CHAT, true)
        }
        // CLEAR_TOP reuses a running MainActivity and removes the activities above it instead of
        // stacking another one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 and the same target for both types make the system treat them as one
        // PendingIntent, so whether a later call's extras replace earlier ones depends on
        // flagForPendingIntent.
        return PendingIntent.getActivity(context, 0, notificationIntent, flagForPendingIntent)
    }

    private fun provideNotification(
        title: String,
        body: String,
        pendingIntent: PendingIntent
    ): Notification {
        // One id names both the channel the builder targets and the channel created below.
        val channelId = context.resources.getString(R.string.default_notification_channel_id)
        return NotificationCompat.Builder(context, channelId)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            ).setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .apply {
                // Channels exist only from API 26; creating an existing channel again keeps its
                // importance, so only the first call sets IMPORTANCE_HIGH.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val notificationChannel = NotificationChannel(channelId, "Example Broker", importance)
                    notificationManager.createNotificationChannel(notificationChannel)
                    setChannelId(channelId)
                }
                // The flavor check chooses between the two colour and small icon pairs.
                if (isFXTM(BuildConfig.FLAVOR)) {
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vivid_orange_1000
                        )
                    )
                    setSmallIcon(R.drawable.ic_push_small_icon)
                } else {
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.sdk_primary
                        )
                    )
                    setSmallIcon(R.drawable.ic_logo_start)
                }
            }
            .build()
    }
}

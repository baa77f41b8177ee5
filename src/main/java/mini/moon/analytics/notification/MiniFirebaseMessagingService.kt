/*
 * Turns an incoming push message that carries a notification part into a local notification that
 * opens the app's launcher activity when tapped. onMessageReceived reads the title and body,
 * builds a PendingIntent for the launch activity, creates the channel on Android 8+ and posts the
 * result. The context it uses comes from the NotificationHelper in notifierLazy, which is built
 * the first time a message arrives.
 */
package mini.moon.analytics.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import b8.ChannelSetup
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import eh.NotificationHelper
import kotlin.Lazy as Lazy2
import mini.moon.analytics.R

class MiniFirebaseMessagingService : FirebaseMessagingService() {

    @JvmField
    val notifierLazy: Lazy2<NotificationHelper> = lazy {
        NotificationHelper(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages are ignored. A missing body becomes empty, so a message without body
        // text posts nothing, while a missing title falls back to "Update".
        if (remoteMessage.notification != null) {
            val message = remoteMessage.notification?.body.orEmpty()
            val remoteTitle = remoteMessage.notification?.title ?: "Update"
            if (message.isNotEmpty()) {
                val context = notifierLazy.value.context
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Open the app's launcher activity when the notification is tapped
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                var launchClass: Class<*>? = null
                val component = launchIntent?.component
                if (component != null) {
                    try {
                        launchClass = Class.forName(component.className)
                    } catch (e: ClassNotFoundException) {
                        // The target class stays unset
                    }
                }
                val intent = Intent(context, launchClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_IMMUTABLE exists only from Android 6, so older releases use
                // FLAG_UPDATE_CURRENT instead. Every message shares request code 0.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }

                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // On Android 8+ the notification appears only if a channel with the id
                // "Notification" exists by the time notify runs.
                val notificationBuilder = NotificationCompat.Builder(context, "Notification")
                    .setContentTitle(remoteTitle)
                    .setSmallIcon(R.drawable.ic_notification_black)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)

                val channelManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channelManager.createNotificationChannel(ChannelSetup.prepareChannel())
                }

                val notification = notificationBuilder.build()
                // The id is fixed at 0 with no tag, so each new message replaces the previous
                // notification instead of adding another.
                manager.notify(0, notification)
            }
        }
    }
}

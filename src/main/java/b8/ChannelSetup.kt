package b8

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The channel that push notifications are posted on (id "Notification", as the builder names it). */
object ChannelSetup {
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepareChannel() =
        NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT)
}

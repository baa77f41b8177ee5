package eh

import android.content.Context

/** Holds the context that the messaging service posts its notifications from. */
class NotificationHelper(val context: Context)

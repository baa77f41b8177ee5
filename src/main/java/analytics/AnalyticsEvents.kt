/*
 * Sends Firebase Analytics events with string parameters. logError and logException build a map
 * whose "message" entry falls back to "Unknown error" and pass it to logEvent. logEvent copies
 * each pair into a Bundle. A null context makes logEvent and logScreenView return without logging
 * anything.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.os.bundleOf

object AnalyticsEvents {

  fun logError(
    context: Context?,
    event: String,
    message: String?,
    params: HashMap<String, String>?
  ) {
    val eventObject = hashMapOf("message" to (message ?: "Unknown error"))
    if (!params.isNullOrEmpty()) {
      // Caller params are added after the message entry, so a "message" key in params replaces it.
      eventObject.putAll(params)
    }
    logEvent(context, event, eventObject)
  }

  fun logException(
    context: Context?,
    event: String,
    ex: Throwable?,
    params: HashMap<String, String>?
  ) {

    val message = ex?.message ?: "Unknown error"
    val eventObject = hashMapOf("message" to message)
    if (!params.isNullOrEmpty()) {
      eventObject.putAll(params)
    }

    logEvent(context, event, eventObject)
  }

  fun logEvent(context: Context?, event: String, params: HashMap<String, String>?) {
    if (context == null) return
    val analytics = AnalyticsHelper(context).analyticsHolder.analytics
    val bundle = Bundle()
    params?.forEach { (key, value) ->
      bundle.putString(key, value)
    }
    analytics.logEvent(event, bundle)
  }

  fun logScreenView(context: Context?, screenName: String) {
    // log screen view
    if (context == null) return
    val analytics = AnalyticsHelper(context).analyticsHolder.analytics
    analytics.logEvent(
      FirebaseAnalytics.Event.SCREEN_VIEW,
      bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
    )
  }
}

package analytics

import android.content.Context

// The top-level call forms the screens import from this package; each goes through AnalyticsEvents.

fun logException(context: Context?, event: String, ex: Throwable?, params: Map<String, String?>?) =
    AnalyticsEvents.logException(context, event, ex, params?.mapValuesTo(HashMap()) { it.value.orEmpty() })

fun Context.logScreenView(screenName: String) = AnalyticsEvents.logScreenView(this, screenName)

fun Context.logEvent(event: String, params: HashMap<String, String>?) = AnalyticsEvents.logEvent(this, event, params)

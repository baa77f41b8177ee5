package app.analytics

import analytics.AnalyticsHelper
import analytics.FirebaseAnalyticsHolder
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

// The call forms the detail screen's handlers use, on the one analytics holder
fun getAnalytics(context: Context): FirebaseAnalyticsHolder = AnalyticsHelper(context).analyticsHolder

fun FirebaseAnalyticsHolder.tracker(): FirebaseAnalytics = analytics

fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)

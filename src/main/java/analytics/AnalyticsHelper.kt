/*
 * Creates one FirebaseAnalyticsHolder per helper, lazily, on the first read of analyticsHolder.
 */
package analytics

import android.content.Context

class AnalyticsHelper(private val context: Context) {
  private val holderLazy = lazy {
    FirebaseAnalyticsHolder(context)
  }

  val analyticsHolder: FirebaseAnalyticsHolder
    get() = holderLazy.value
}

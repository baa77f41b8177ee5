/*
 * Routes one shared click listener to one of three handlers, chosen by the kind code given at
 * construction. The owner and data are cast to the types that kind expects, so a mismatched pair
 * throws ClassCastException only when the view is clicked.
 */
package ads.util

import android.view.View
import app.feed.AppViewHolder
import app.recommendation.RecommendedAppAdapter
import com.ironsource.v7_2
import mini.moon.recommendation.ItemRecommendedApp

/**
 * Common onClick()
 */
class ViewClickHandler(
    val kind: Int,
    val owner: Any?,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // v7_2
                val v7Instance = owner as v7_2
                val viewName = data as v7_2.b_2
                // Call the callback, if one is set
                val callback = v7Instance.i
                // With no callback set, the click does nothing.
                callback?.a(viewName)
            }
            1 -> { // AppViewHolder
                val appViewHolder = owner as AppViewHolder
                val appData = data as ItemRecommendedApp
                appViewHolder.onAppClicked(appData)
            }
            else -> { // RecommendedAppAdapter.AppViewHolder
                val appViewHolder = owner as RecommendedAppAdapter.AppViewHolder
                val appData = data as ItemRecommendedApp
                appViewHolder.openDownloadPage(appData)
            }
        }
    }
}

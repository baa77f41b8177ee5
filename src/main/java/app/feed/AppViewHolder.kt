package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import links.openAppLinks
import mini.moon.recommendation.ItemRecommendedApp

/** Row of a recommended app inside a NativeAdListAdapter list; a click opens the app's store page. */
open class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(app: ItemRecommendedApp) {}

    open fun onAppClicked(app: ItemRecommendedApp) {
        openAppLinks(itemView.context, app.packageName)
    }
}

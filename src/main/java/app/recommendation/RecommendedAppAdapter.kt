/*
 * RecyclerView adapter that binds recommended apps into a configurable item layout, loads icon and
 * cover images with Glide and opens the store page on tap. Each bind sets text, images and click
 * listeners; the view holder opens the store through StoreLauncher and then logs a download-click
 * analytics event with the package name. List diffing uses the companion's diffCallback.
 */
package app.recommendation

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.R
import store.StoreLauncher

class RecommendedAppAdapter(
  private val layoutRes: Int = R.layout.item_recommended_app
): ListAdapter<ItemRecommendedApp, RecommendedAppAdapter.AppViewHolder>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(layoutRes, parent, false)
    return AppViewHolder(view)
  }

  override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
    val app = getItem(position)
    holder.itemView.findViewById<TextView>(R.id.textAppTitle).text = app.title
    holder.itemView.findViewById<TextView>(R.id.textDescription).text = app.description
    holder.itemView.findViewById<TextView>(R.id.textRate).text = app.rate.toString()
    holder.itemView.findViewById<TextView>(R.id.textSize).text = app.size
    // Both images fall back to ic_error_image when loading fails.
    Glide.with(holder.itemView).setDefaultRequestOptions(
      RequestOptions().error(R.drawable.ic_error_image)
    ).load(app.iconUrl)
      .into(holder.itemView.findViewById<ImageView>(R.id.imageAvatar))
    Glide.with(holder.itemView).setDefaultRequestOptions(
      RequestOptions().error(R.drawable.ic_error_image)
    ).load(app.coverUrl)
      .into(holder.itemView.findViewById<ImageView>(R.id.imageCover))

    // The whole row, the optional download button and the download image all lead to the same
    // store page.
    holder.itemView.setOnClickListener {
      holder.openDownloadPage(app)
    }

    // Nullable lookup: layouts without buttonDownload skip this listener, whereas the
    // imageDownload lookup below is used without a null check.
    holder.itemView.findViewById<View?>(R.id.buttonDownload)?.setOnClickListener {
      holder.openDownloadPage(app)
    }
    holder.itemView.findViewById<ImageView>(R.id.imageDownload)
      .setOnClickListener {
        holder.openDownloadPage(app)
      }
  }

  class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Opens the store first, then logs event_click_download_more_app with a package_name parameter
     * built from the params map.
     */
    fun openDownloadPage(app: ItemRecommendedApp) {
      StoreLauncher.openApp(itemView.context, app.packageName)
      val context = itemView.context
      val params = hashMapOf(
        "package_name" to app.packageName
      )
      if (context != null) {
        val analytics = AnalyticsHelper(context).analyticsHolder
        val bundle = Bundle()
        for ((key, value) in params.entries) {
          bundle.putString(key, value)
        }
        analytics.analytics.logEvent("event_click_download_more_app", bundle)
      }
    }
  }

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<ItemRecommendedApp>() {
      // Identity is full equality of the item, so any changed field makes it a different item.
      override fun areItemsTheSame(oldItem: ItemRecommendedApp, newItem: ItemRecommendedApp): Boolean {
        return oldItem == newItem
      }

      // Only compares title, icon URL, description, rate and size.
      override fun areContentsTheSame(oldItem: ItemRecommendedApp, newItem: ItemRecommendedApp): Boolean {
        return oldItem.title == newItem.title &&
          oldItem.iconUrl == newItem.iconUrl &&
          oldItem.description == newItem.description &&
          oldItem.rate == newItem.rate &&
          oldItem.size == newItem.size
      }
    }
  }
}

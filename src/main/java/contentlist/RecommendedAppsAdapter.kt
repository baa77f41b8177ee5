package contentlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentListItemBinding
import ui.clicks.setSingleClickListener
import app.feed.AppViewHolder
import app.feed.NativeAdListAdapter
import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import java.util.UUID
import kotlin.random.Random
import mini.tools.minecrafttextures.R
import androidx.databinding.DataBindingUtil

class RecommendedAppsAdapter(
    activity: FragmentActivity,
    adPlacement: Int,
    loadMoreThreshold: Int,
    val fullWidth: Boolean,
    val onItemClick: (ContentUiModel) -> Unit
) : NativeAdListAdapter<RecommendedAppsAdapter.ContentItemHolder, ContentUiModel>(
    activity,
    "native_list",
    ContentUiModel.DiffCallback(),
    adPlacement, loadMoreThreshold, "skins_recommended_apps"
) {

    override fun bindItem(holder: ContentItemHolder, item: ContentUiModel) {
        holder.binding.item = item
        // supportVersion may be null and is passed to the format string as is.
        val versionString =
            holder.itemView.context.getString(R.string.content_list_item_version, item.supportVersion)
        holder.binding.tvVersion.text = versionString
        // A null fileSize fills the size slot with an empty string.
        holder.binding.tvSize.text =
            holder.itemView.context.getString(R.string.content_list_item_size, item.fileSize?.toString() ?: "")
        // Set again on every bind so a recycled holder fires for its current item, not a previous
        // one.
        holder.itemView.setSingleClickListener {
            holder.onClickItem(item)
        }
        // Applies the binding now instead of on the next frame, so a recycled row doesn't briefly
        // show its old item.
        holder.binding.executePendingBindings()
    }

    override fun createAppViewHolder(parent: ViewGroup): AppViewHolder {
        val app = DataBindingUtil.inflate<ContentListItemBinding>(LayoutInflater.from(parent.context), R.layout.content_list_item, parent, false)
        // The same width override is repeated for content rows, so both row kinds size alike.
        if (fullWidth) {
            app.cardView.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return RecommendedAppHolder(app)
    }

    override fun createItemViewHolder(parent: ViewGroup, view: Int): ContentItemHolder {
        val app = DataBindingUtil.inflate<ContentListItemBinding>(LayoutInflater.from(parent.context), R.layout.content_list_item, parent, false)
        if (fullWidth) {
            app.cardView.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return ContentItemHolder(app, onItemClick)
    }

    class RecommendedAppHolder(val binding: ContentListItemBinding) :
        AppViewHolder(binding.root) {
        override fun bind(app: ItemRecommendedApp) {
            super.bind(app)
            // Each bind makes a fresh id: the random UUID's high bits are masked with
            // Long.MAX_VALUE to clear the sign bit, so the id is non-negative. Each bind also
            // picks a new opaque colour, with each channel from Random.nextInt(256) in 0..255.
            val model = ContentUiModel(
                id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                name = app.title,
                description = "",
                pack = null,
                position = null,
                fileSize = null,
                thumbnailUrl = app.coverUrl,
                supportVersion = null,
                timestamp = null,
                price = null,
                backgroundColor = Color.argb(
                    255,
                    Random.nextInt(256),
                    Random.nextInt(256),
                    Random.nextInt(256),
                ),
                downloadInfo = null,
                favoriteInfo = null,
                isPurchased = false,
                isInstalled = false
            )
            binding.item = model
            // The version slot shows the app's rating instead.
            binding.tvVersion.text = itemView.context.getString(R.string.common_rating, app.rate.toString())
            // The size is lowercased and a trailing "mb" is dropped, e.g. "12.5MB" becomes "12.5"
            // and "12 MB" becomes "12 ".
            binding.tvSize.text = itemView.context.getString(
                R.string.content_list_item_size, app.size.lowercase().removeSuffix("mb")
            )
            itemView.setSingleClickListener {
                onAppClicked(app)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Only holds the binding and callback; the adapter's bindItem fills it.
     */
    class ContentItemHolder(
        val binding: ContentListItemBinding,
        val onClickItem: (ContentUiModel) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Layout used for the native ad rows the base adapter inserts.
     */
    override fun getAdLayoutRes(): Int = R.layout.content_list_ad_item
}

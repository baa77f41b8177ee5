/*
 * Shows home menu items and recommended apps in one list built on NativeAdListAdapter, with a
 * separate holder for each. Both holders inflate the same home_item layout, use a spinning
 * progress drawable as the icon and colour the divider and subtitle from the item. Menu taps go
 * through a single-click listener to the passed HomeMenuFunction, while app taps go to
 * onAppClicked.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.ItemInfoBinding
import app.feed.AppViewHolder
import app.feed.NativeAdListAdapter
import androidx.core.content.ContextCompat
import minecraft.textures.model.HomeMenuItemType
import mini.moon.recommendation.ItemRecommendedApp
import ui.clicks.setSingleClickListener
import uimodel.HomeUiModel

/**
 * columnCount and spanCount go straight to the base adapter along with a diff callback for
 * HomeUiModel.
 */
class RecommendedAppsAdapter(
    activity: FragmentActivity,
    columnCount: Int,
    spanCount: Int,
    onMenuClick: HomeMenuFunction
) : NativeAdListAdapter<RecyclerView.ViewHolder, HomeUiModel>(
    activity,
    "",
    HomeUiModel.HomeDiffCallback(),
    columnCount,
    spanCount,
    "home_recommended_apps_v2"
) {

    val onItemClick: (HomeUiModel) -> Unit = onMenuClick

    /**
     * Keeps the spinner last set as the icon so the next bind can stop it before starting a new
     * one.
     */
    class BindingViewHolder(val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        var progress: CircularProgressDrawable? = null
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: HomeUiModel
    ) {
        val bindingViewHolder = holder as BindingViewHolder
        val model = item as HomeUiModel
        val onItemClick = this.onItemClick
        // Stops the spinner from this holder's previous bind; on the first bind progress is null
        // and nothing happens.
        bindingViewHolder.progress?.stop()
        val drawable =
            CircularProgressDrawable(bindingViewHolder.itemView.context).apply {
                strokeWidth = 5.0f
                centerRadius = 30.0f
                invalidateSelf()
                setColorSchemeColors(
                    ContextCompat.getColor(
                        bindingViewHolder.itemView.context,
                        mini.moon.ads.R.color.primary
                    )
                )
                start()
            }
        bindingViewHolder.progress = drawable
        bindingViewHolder.binding.apply {
            setIcon(drawable)
            setItem(model)
            divider.setBackgroundColor(model.backgroundColor)
            subtitleView.setBackgroundColor(model.backgroundColor)
            bindingViewHolder.itemView.setSingleClickListener(
                ItemClickHandler(
                    onItemClick,
                    model
                )
            )
            // Applies binding changes now rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            executePendingBindings()
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                textures.minecraft.pe.free.R.layout.home_item,
                parent,
                false,
                null
            ) as ItemInfoBinding
        )
    }

    /**
     * App rows reuse the menu item layout, so both kinds of row look alike.
     */
    override fun createAppViewHolder(parent: ViewGroup): AppViewHolder {
        return RecommendedViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                textures.minecraft.pe.free.R.layout.home_item,
                parent,
                false,
                null
            ) as ItemInfoBinding
        )
    }

    class RecommendedViewHolder(val binding: ItemInfoBinding) :
        AppViewHolder(binding.root) {

        override fun bind(app: ItemRecommendedApp) {
            super.bind(app)
            // Wraps the app in an APP-type HomeUiModel with a fresh random id on each bind so the
            // layout can show it like a menu item; the package name goes into data.
            val item = HomeUiModel(
                id = java.util.UUID.randomUUID().toString(),
                type = HomeMenuItemType.APP,
                name = app.title,
                thumbnailUrl = app.iconUrl,
                data = app.packageName,
                isSelected = true
            )
            val drawable =
                CircularProgressDrawable(itemView.context).apply {
                    strokeWidth = 5.0f
                    centerRadius = 30.0f
                    invalidateSelf()
                    setColorSchemeColors(
                        ContextCompat.getColor(itemView.context, mini.moon.ads.R.color.primary)
                    )
                    start()
                }
            binding.apply {
                setIcon(drawable)
                setItem(item)
                divider.setBackgroundColor(item.backgroundColor)
                subtitleView.setBackgroundColor(item.backgroundColor)
                // Taps go to onAppClicked with the original app rather than through
                // HomeMenuFunction.
                itemView.setSingleClickListener {
                    onAppClicked(app)
                }
                executePendingBindings()
            }

        }
    }
}

/*
 * Shows a recycler list of header rows and category rows held as ListItem values, plus app rows
 * built from ItemRecommendedApp, on top of NativeAdListAdapter. getItemType turns each item into
 * code 101 or 102, createItemViewHolder turns that code into a HeaderViewHolder or
 * CategoryViewHolder, and onBindViewHolder fills whichever holder it gets. Category row clicks
 * reach onItemClick through ItemClickHandler, while app rows call onAppClicked.
 */
package packs

import java.util.UUID
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAdapters
import app.binding.CategoryItemBinding
import app.binding.PackHeaderItemBinding
import app.feed.NativeAdListAdapter
import mini.moon.recommendation.ItemRecommendedApp
import ui.clicks.setSingleClickListener
import uimodel.CategoryUiModel
import uimodel.ListItem

class RecommendedAppsAdapter(
    activity: FragmentActivity,
    adPlacement: Int,
    initialPosition: Int,
    val onItemClick: (CategoryUiModel) -> Unit
) : NativeAdListAdapter<RecyclerView.ViewHolder, Any>(
    activity = activity,
    "",
    diffCallback = ListItem.ListItemDiffCallback() as DiffUtil.ItemCallback<Any>,
    adPlacement = adPlacement,
    initialPosition = initialPosition,
    adPrefix =  "packs_recommended_apps_v2"
) {

    class AppViewHolder(
        val binding: CategoryItemBinding
    ) : app.feed.AppViewHolder(binding.getRoot()) {
        override fun bind(app:ItemRecommendedApp) {
            super.bind(app)
            // A fresh random id is made on every bind, so the same app gets a different
            // CategoryUiModel id each time its row is bound.
            val categoryUiModel = CategoryUiModel(
                UUID.randomUUID().toString(),
                app.title,
                app.iconUrl,
                true,
            )

            binding.setUiModel(categoryUiModel)
            binding.background.setBackgroundColor(categoryUiModel.backgroundColor)

            // The icon is loaded only for a non-null URL; otherwise the image view keeps whatever
            // the binding set.
            categoryUiModel.appIconUrl?.let { url ->
                BindingAdapters.loadImage(binding.ivAppIcon, url, null)
            }


            itemView.setSingleClickListener {
                onAppClicked(app)
            }
            // Applies pending data-binding changes now rather than on the next frame, so a
            // recycled row does not draw its previous values first.
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(
        val binding: PackHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())

    class CategoryViewHolder(
        val binding: CategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())

    override fun createAppViewHolder(parent:ViewGroup):AppViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return AppViewHolder(CategoryItemBinding.inflate(inflater, parent, false))
    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only 101 yields a header holder; 102 and any other code fall through to
            // CategoryViewHolder.
            101 -> {
                val inflater = LayoutInflater.from(parent.getContext())
                HeaderViewHolder(PackHeaderItemBinding.inflate(inflater, parent, false))
            }

            else -> {
                val inflater = LayoutInflater.from(parent.getContext())
                CategoryViewHolder(CategoryItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, content: Any) {
        // Content that is not a ListItem throws ClassCastException here.
        val item = content as ListItem

        // A header holder given a non-Header item is left unbound, and the method returns either
        // way.
        if (holder is HeaderViewHolder) {
            (item as? ListItem.Header)?.let { header ->
                holder.binding.setItem(header)
                holder.binding.executePendingBindings()
            }
            return
        }

        if (holder is CategoryViewHolder) {
            // Shadows the content parameter; a category holder given anything but ListItem.Item
            // returns without binding.
            val content = item as? ListItem.Item ?: return

            val uiModel = content.value
            holder.binding.setUiModel(uiModel)


            holder.binding.background.setBackgroundColor(uiModel.backgroundColor)


            uiModel.appIconUrl?.let { iconUrl ->

                BindingAdapters.loadImage(holder.binding.ivAppIcon, iconUrl, null)
            }


            // A new ItemClickHandler is built on each bind, capturing this row's uiModel for the
            // click.
            holder.itemView.setSingleClickListener(
                ItemClickHandler(
                    onItemClick,
                    uiModel
                )
            )

            holder.binding.executePendingBindings()
        }
    }

    // 101 = header row, 102 = category row
    override fun getItemType(item: Any): Int {
        val listItem = item as ListItem

        // Every ListItem that is not a Header, ListItem.Item included, maps to 102.
        return when (listItem) {
            is ListItem.Header -> 101
            else -> 102
        }
    }
}

/*
 * Shows a list of GetCoinItem rows in a RecyclerView, using the item's diff callback so only
 * changed rows are rebound. Each bind loads the icon with Glide, using the holder's own spinner as
 * the placeholder. It then picks the title by item type and amount, shows or hides the description
 * line, and sends taps to the onItemClick function passed to the constructor.
 */
package garmetra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import mini.moon.core.R
import shop.coin.GetCoinItem
import shop.coin.ItemType
import ui.binding.GetCoinItemBinding

class GarmeTraAdapter(
    private val onItemClick: (GetCoinItem) -> Unit
) : ListAdapter<GetCoinItem, GarmeTraAdapter.CoinViewHolder>(GetCoinItem.GetCoinItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {
        return CoinViewHolder(
            GetCoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        val item = getItem(position)
        val clickListener = onItemClick
        holder.binding.run {
            // Layout expressions that read this variable are applied at once by
            // executePendingBindings below, rather than on the next frame. Without that, a
            // recycled row could briefly show the previous item.
            this.item = item
            val context = holder.itemView.context
            Glide.with(context)
                .load(item.iconUrl)
                .placeholder(holder.spinner)
                .into(ivIcon)
            // Plural text is used only when amount is above 1. For example, an AD item with amount
            // 3 gets the plural free-coin string, while amount 1, 0 or a negative value gets the
            // singular string.
            tvTitle.text = when (item.type) {
                ItemType.AD -> {
                    if (item.amount > 1) {
                        context.getString(R.string.common_get_free_coins, item.amount)
                    } else {
                        context.getString(R.string.common_get_free_coin, item.amount)
                    }
                }

                else -> {
                    if (item.amount > 1) {
                        context.getString(R.string.common_coin_amount_plural, item.amount)
                    } else {
                        context.getString(R.string.common_coin_amount_singular, item.amount)
                    }
                }
            }
            tvDescription.run {
                // The AD check comes first, so an AD item with a bonus still shows the watch-ad
                // text. For other items, bonus 2 gives the plural string, bonus 1 the singular,
                // and 0 or less gives an empty string.
                val description = when {
                    item.type == ItemType.AD -> {
                        context.getString(R.string.common_watch_ad)
                    }

                    item.bonus > 1 -> {
                        context.getString(R.string.common_bonus_coins, item.bonus)
                    }

                    item.bonus > 0 -> {
                        context.getString(R.string.common_bonus_coin, item.bonus)
                    }

                    else -> ""
                }

                if (description.isNotBlank()) {
                    text = description
                    // Set VISIBLE on every non-blank bind, because this recycled holder may have
                    // been hidden by an earlier item.
                    visibility = View.VISIBLE
                } else {
                    // GONE frees the row's space, but the old text stays on the hidden view.
                    visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so a recycled view always reports the item
            // it currently shows.
            holder.itemView.setOnClickListener {
                clickListener(item)
            }
            executePendingBindings()
        }
    }

    class CoinViewHolder(
        val binding: GetCoinItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val INITIAL_INDEX = 0
        }

        /**
         * Built once per holder on first use and started at once, then reused as the placeholder
         * for every load in this row. The stroke width and radius are in pixels.
         */
        val spinner: CircularProgressDrawable by lazy {
            itemView.context.run {
                val circularProgress = CircularProgressDrawable(this)
                circularProgress.strokeWidth = 5f
                circularProgress.centerRadius = 30f
                circularProgress.setColorSchemeColors(
                    ContextCompat.getColor(this, mini.moon.common.R.color.primary))
                circularProgress.start()
                circularProgress
            }
        }
    }
}

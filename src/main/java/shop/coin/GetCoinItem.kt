/*
 * Describes one coin pack parsed by Gson from JSON, with its type read through a custom type
 * adapter, and supplies a DiffUtil callback for list updates.
 */
package shop.coin

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import mini.moon.core.data.entity.coin.GetCoinItemTypeAdapter

data class GetCoinItem(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("icon_url") val iconUrl: String,
        @field:SerializedName("amount") val amount: Int,
        @field:SerializedName("bonus") val bonus: Int,
        @field:SerializedName("price") val price: String,
        @field:SerializedName("type") @field:JsonAdapter(GetCoinItemTypeAdapter::class) val type: ItemType
) {

    val itemId: String get() = id
    /**
     * Base amount plus bonus; for example, amount 100 and bonus 20 give 120.
     */
    val totalAmount: Int get() = amount + bonus

    /**
     * Only the id and the type code are sent; for example, type IAP gives "iap".
     */
    fun toAnalyticsParams(): HashMap<String, String> {
        return hashMapOf(
                Pair("id", id),
                Pair("type", type.code)
        )
    }

    class GetCoinItemDiffCallback : DiffUtil.ItemCallback<GetCoinItem>() {

        /**
         * Data class equality compares all six constructor fields, so a change in any of them,
         * such as price, counts as changed content.
         */
        override fun areContentsTheSame(oldItem: GetCoinItem, newItem: GetCoinItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Items with the same id are treated as the same entry even when their price or amount
         * differs.
         */
        override fun areItemsTheSame(oldItem: GetCoinItem, newItem: GetCoinItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}

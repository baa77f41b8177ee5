/*
 * Holds the list of coin packs read from the JSON "items" field.
 */
package shop.coin

import com.google.gson.annotations.SerializedName

data class GetCoinsConfig(
        @field:SerializedName("items") val items: List<GetCoinItem>
)

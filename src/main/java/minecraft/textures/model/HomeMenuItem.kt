/*
 * Describes a home menu entry read by Gson. Its type is converted by HomeMenuItemTypeAdapter into
 * a HomeMenuItemType, and data and is_ad may be missing.
 */
package minecraft.textures.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import mini.tools.minecrafttextures.data.typeadapter.HomeMenuItemTypeAdapter

data class HomeMenuItem(
    @SerializedName("type") @JsonAdapter(HomeMenuItemTypeAdapter::class) var type: HomeMenuItemType,
    @SerializedName("name") var name: String,
    @SerializedName("thumbnail_url") var thumbnailUrl: String,
    @SerializedName("data") var data: String?,
    @SerializedName("is_ad") var isAd: Boolean?
)

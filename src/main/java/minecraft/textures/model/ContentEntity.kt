/*
 * Describes a texture item read by Gson and carries local favourite, download, purchase and
 * install state that is marked not to be serialised. Its helpers build the remote archive URL and
 * the local file Uri from pack and position.
 */
package minecraft.textures.model

import android.content.Context
import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import mini.tools.minecrafttextures.data.entity.DownloadInfo
import mini.tools.minecrafttextures.data.entity.FavoriteInfo

data class ContentEntity(
    @SerializedName("id") val contentId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("pack") val pack: Int?,
    @SerializedName("position") val position: Int?,
    @SerializedName("filesize") val fileSize: Double?,
    @SerializedName("support_version") val supportVersion: String?,
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("price") val price: Double?,
    @JvmField @Expose(serialize = false, deserialize = false) val favoriteInfo: FavoriteInfo?,
    @JvmField @Expose(serialize = false, deserialize = false) val downloadInfo: DownloadInfo?,
    @JvmField @Expose(serialize = false, deserialize = false) val isPurchased: Boolean?,
    @JvmField @Expose(serialize = false, deserialize = false) val isInstalled: Boolean?
) {

    /**
     * baseUrl is concatenated directly, so it must end with a separator. With pack 3 and position
     * 7 this gives "…MASTER_PLUS/TEXTURES/DATA/3_7.zip", and a null pack or position is written as
     * "null".
     */
    fun buildDownloadUrl(baseUrl: String) =
        "${baseUrl}MASTER_PLUS/TEXTURES/DATA/${pack}_${position}.zip"

    /**
     * A null or zero price counts as free.
     */
    fun hasPrice() = price != null && price > 0

    fun getLocalUri(context: Context): Uri {
        val uri = Uri.fromFile(context.getExternalFilesDir("content"))
        // With pack 3 and position 7 this gives "…/content/textures_3_7.mcpack" inside the
        // app-specific external files directory.
        return Uri.withAppendedPath(uri, "textures_${pack}_${position}.mcpack")
    }

}

/*
 * Holds one content entry's display data as an immutable value that can be diffed in a
 * RecyclerView list and sent through an Android Parcel. DiffCallback treats two entries as the
 * same item when their ids match. writeToParcel and the CREATOR companion form a pair: the reader
 * takes values in exactly the order the writer puts them, so any property that is added, removed
 * or moved must change in both.
 */
package mini.tools.minecrafttextures.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import mini.tools.minecrafttextures.data.entity.DownloadInfo
import mini.tools.minecrafttextures.data.entity.FavoriteInfo

data class ContentUiModel(
    val id: Long,
    val name: String,
    val description: String,
    val pack: Int?,
    val position: Int?,
    val fileSize: Double?,
    val thumbnailUrl: String?,
    val supportVersion: String?,
    val timestamp: Long?,
    val price: Double?,
    val backgroundColor: Int,
    val downloadInfo: DownloadInfo?,
    val favoriteInfo: FavoriteInfo?,
    val isPurchased: Boolean,
    val isInstalled: Boolean,
    val isEmpty: Boolean = false,
    val isAd: Boolean = false
): Parcelable {
    /**
     * An entry that keeps its id but changes any other property is reported as changed in place,
     * not removed and inserted.
     */
    class DiffCallback: DiffUtil.ItemCallback<ContentUiModel>() {
        override fun areContentsTheSame(oldItem: ContentUiModel, newItem: ContentUiModel): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: ContentUiModel, newItem: ContentUiModel): Boolean = oldItem.id == newItem.id
    }

    /**
     * Builds a one-entry map under the key "id" with the id in decimal, so id 42 gives
     * {"id"="42"}.
     */
    fun toIdMap(): HashMap<String, String> = hashMapOf(Pair("id", id.toString()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // Each nullable number gets a presence flag: 0 for null, or 1 followed by the value. So
        // pack = null takes one int and pack = 5 takes two (1, 5). Strings need no flag because
        // writeString accepts null.
        if (pack == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pack)
        }
        if (position == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        if (fileSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(fileSize)
        }
        parcel.writeString(thumbnailUrl)
        parcel.writeString(supportVersion)
        if (timestamp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeInt(backgroundColor)
        // Nested objects use the same flag scheme, then write their own fields inline into this
        // parcel.
        if (downloadInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            downloadInfo.writeToParcel(parcel, flags)
        }
        if (favoriteInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            favoriteInfo.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (isInstalled) 1 else 0)
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(if (isAd) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentUiModel> {
        /**
         * Arguments are read by position in the writer's order. A 0 flag gives null without
         * reading a value. Name and description throw if the parcel held null for them.
         */
        override fun createFromParcel(parcel: Parcel): ContentUiModel = ContentUiModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else DownloadInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FavoriteInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        override fun newArray(size: Int): Array<ContentUiModel?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable wrapper around a single favoriteAt timestamp, kept out of Gson in the same way as
 * DownloadInfo through @Expose with both directions off.
 */
package mini.tools.minecrafttextures.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class FavoriteInfo(
    @JvmField @Expose(serialize = false, deserialize = false)
    val favoriteAt: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteInfo> {
            // Reads back the single long written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): FavoriteInfo {
                return FavoriteInfo(parcel.readLong())
            }

            override fun newArray(size: Int): Array<FavoriteInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(favoriteAt)
    }
}

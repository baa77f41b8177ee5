/*
 * Carries one download's progress (ID, status code, total and downloaded byte counts, and a
 * timestamp) between Android components as a Parcelable. Every field has @Expose with both
 * directions turned off, so a Gson instance set to honor only exposed fields skips all of them.
 */
package mini.tools.minecrafttextures.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DownloadInfo(
    @JvmField @Expose(serialize = false, deserialize = false)
    val downloadId: Long,

    @JvmField @Expose(serialize = false, deserialize = false)
    val status: Int,

    @JvmField @Expose(serialize = false, deserialize = false)
    val totalBytes: Long,

    @JvmField @Expose(serialize = false, deserialize = false)
    val downloadedBytes: Long,

    @JvmField @Expose(serialize = false, deserialize = false)
    val downloadedAt: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadInfo> {
            // Reads must follow the write order in writeToParcel exactly: long, int, long, long,
            // long. Swapping any two reads would shift every later value into the wrong field.
            override fun createFromParcel(parcel: Parcel): DownloadInfo {
                return DownloadInfo(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DownloadInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format that CREATOR reads back, and the flags argument is
     * ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(downloadId)
        parcel.writeInt(status)
        parcel.writeLong(totalBytes)
        parcel.writeLong(downloadedBytes)
        parcel.writeLong(downloadedAt)
    }
}

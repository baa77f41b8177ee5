/*
 * Holds one recommended app, with the JSON keys Gson reads given by SerializedName and a
 * hand-written Parcelable so it can travel in Bundles and Intents. writeToParcel and
 * RecommendedAppCreator must handle the seven fields in the same order and with the same types.
 * Keep stops shrinking from removing or renaming the class.
 */
package mini.moon.recommendation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemRecommendedApp(
    @SerializedName("title") val title: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("rate") val rate: Float,
    @SerializedName("size") val size: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("package_name") val packageName: String
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a float as the fourth field among six strings; any change to this order must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconUrl)
        out.writeString(description)
        out.writeFloat(rate)
        out.writeString(size)
        out.writeString(coverUrl)
        out.writeString(packageName)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemRecommendedApp> = RecommendedAppCreator()
    }

    class RecommendedAppCreator : Parcelable.Creator<ItemRecommendedApp> {
        /**
         * All fields are non-null Kotlin types, so the !! reads hold for parcels written by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ItemRecommendedApp =
            ItemRecommendedApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ItemRecommendedApp?> {
            return arrayOfNulls(size)
        }
    }
}

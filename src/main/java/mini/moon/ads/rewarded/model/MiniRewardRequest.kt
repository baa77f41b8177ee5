/*
 * Holds the parameters for one rewarded-ad request and writes them to a Parcel field by field,
 * while the creator reads them back in the same order, so the two methods must change together.
 */
package mini.moon.ads.rewarded.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRewardRequest(
    val featureKey: String,
    val adUnitKey: String,
    val title: String,
    val message: String,
    val isEnabledRemoveAds: Boolean
) : Parcelable {

    class MiniRewardRequestCreator : Parcelable.Creator<MiniRewardRequest> {
        override fun newArray(size: Int): Array<MiniRewardRequest?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MiniRewardRequest {
            return MiniRewardRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }
    }

    /**
     * Builds a new one-entry map on every read, so featureKey "coins" gives {feature=coins}.
     */
    val featureParams: HashMap<String, String> get() = hashMapOf(
        "feature" to featureKey
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(featureKey)
        dest.writeString(adUnitKey)
        dest.writeString(title)
        dest.writeString(message)
        // Writes the flag as an int, true as 1 and false as 0; the creator maps any non-zero int
        // back to true.
        dest.writeInt(if (isEnabledRemoveAds) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRewardRequest> = MiniRewardRequestCreator()
    }
}

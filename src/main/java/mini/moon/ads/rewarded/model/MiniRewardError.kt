/*
 * Carries a failed reward's feature key and optional message across a Parcel, writing and reading
 * the two strings in the same order: key, then message.
 */
package mini.moon.ads.rewarded.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRewardError(
    val featureKey: String,
    val message: String?
) : Parcelable {

    class MiniRewardErrorCreator : Parcelable.Creator<MiniRewardError> {
        /**
         * Reads in the order writeToParcel writes; the key must be present or the !! throws, while
         * a null message stays null.
         */
        override fun createFromParcel(parcel: Parcel): MiniRewardError? {
            return MiniRewardError(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MiniRewardError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRewardError> = MiniRewardErrorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(featureKey)
        out.writeString(message)
    }
}

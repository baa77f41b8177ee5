/*
 * Carries a reward success's feature key and message, both required, through a Parcel in the order
 * key then message.
 */
package mini.moon.ads.rewarded.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRewardSuccess(
    val featureKey: String,
    val message: String
) : Parcelable {

    class MiniRewardSuccessCreator : Parcelable.Creator<MiniRewardSuccess> {
        /**
         * Each readString is forced with !!, so a parcel holding null for either field throws
         * instead of building a result.
         */
        override fun createFromParcel(parcel: Parcel): MiniRewardSuccess {
            return MiniRewardSuccess(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MiniRewardSuccess?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(featureKey)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRewardSuccess> = MiniRewardSuccessCreator()
    }
}

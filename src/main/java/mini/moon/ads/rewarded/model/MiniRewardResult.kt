/*
 * Pairs a RewardStatus with an optional error text and writes the status to the Parcel by its enum
 * constant name, which reading maps back through valueOf.
 */
package mini.moon.ads.rewarded.model

import android.os.Parcel
import android.os.Parcelable
import reward.RewardStatus

data class MiniRewardResult(
    val status: RewardStatus,
    val error: String?
) : Parcelable {

    class MiniRewardResultCreator : Parcelable.Creator<MiniRewardResult> {
        /**
         * valueOf throws for a name that matches no RewardStatus constant, and the !! throws if
         * the stored string is null.
         */
        override fun createFromParcel(parcel: Parcel): MiniRewardResult {
            return MiniRewardResult(
                RewardStatus.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MiniRewardResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRewardResult> = MiniRewardResultCreator()
    }
}

/*
 * Parcelable holder for a list of plans plus optional feature strings, with value equality over
 * both fields. writeToParcel writes a plan count, then each plan through Plan's own writer, then
 * the features list. The creator reads these back in exactly that order.
 */
package mini.moon.iapv4.ui.model

import android.os.Parcel
import android.os.Parcelable

class MiniSubscription(val plans: List<Plan>, val features: List<String>?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniSubscription) return false

        if (plans != other.plans) return false
        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        var result = plans.hashCode()
        // A null features list contributes 0.
        result = 31 * result + (features?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiniSubscription(plans=$plans, features=$features)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the creator how many Plan records follow.
        dest.writeInt(plans.size)
        plans.forEach {
            it.writeToParcel(dest, flags)
        }
        // A null features list is written as a marker and comes back as null from
        // createStringArrayList.
        dest.writeStringList(features)
    }

    private class MiniSubscriptionCreator : Parcelable.Creator<MiniSubscription> {
        override fun createFromParcel(source: Parcel): MiniSubscription {
            val plansList = mutableListOf<Plan>()
            for (i in 0 until source.readInt()) {
                // Each call consumes one plan's fields from the shared parcel, leaving the
                // position at the next plan or at the features list.
                plansList.add(Plan.CREATOR.createFromParcel(source))
            }
            return MiniSubscription(plansList, source.createStringArrayList())
        }

        override fun newArray(size: Int): Array<MiniSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniSubscription> = MiniSubscriptionCreator()
    }
}

/*
 * Parcelable model of one purchasable plan; writeToParcel and PlanCreator must agree field by
 * field. Because isBestValue and selected are mutable, the data class equality and hash change
 * when they are toggled.
 */
package mini.moon.iapv4.ui.model

import android.os.Parcel
import android.os.Parcelable

import billing.PlanType

data class Plan(
    val title: String,
    val price: String,
    val sku: String,
    val upgradeSkus: List<String>? = null,
    var isBestValue: Boolean = false,
    var selected: Boolean = false,
    val type: PlanType = PlanType.SUBSCRIPTION,
) :
    Parcelable {

    private class PlanCreator : Parcelable.Creator<Plan> {
        override fun createFromParcel(source: Parcel): Plan {
            // Reads fields in the order writeToParcel writes them. A null string for title, price,
            // sku or type throws here.
            return Plan(
                title = source.readString()!!,
                price = source.readString()!!,
                sku = source.readString()!!,
                upgradeSkus = source.createStringArrayList(),
                isBestValue = source.readInt() != 0,
                selected = source.readInt() != 0,
                type = PlanType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(sku)
        dest.writeStringList(upgradeSkus)
        dest.writeInt(if (isBestValue) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = PlanCreator()
    }
}

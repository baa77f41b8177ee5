/*
 * Holds a feature key, two flags, optional string, drawable and action resource ids and an
 * optional price, and passes them between Android components as a Parcelable. equals and hashCode
 * cover every property. writeToParcel and CREATOR.createFromParcel must use the same field order,
 * because the parcel holds only raw values that are read back in sequence. Each nullable Int is
 * stored as a presence int (0 or 1), followed by the value only when it is present.
 */
package mini.moon.common.advancedfeature

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AdvancedFeature(
    val featureKey: String,
    val autoMarkDone: Boolean,
    @StringRes val titleRes: Int?,
    @StringRes val messageRes: Int?,
    @DrawableRes val iconRes: Int?,
    val price: String?,
    @StringRes val actionRes: Int?,
    val isEnabledRemoveAds: Boolean,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancedFeature) return false

        if (featureKey != other.featureKey) return false
        if (autoMarkDone != other.autoMarkDone) return false
        if (titleRes != other.titleRes) return false
        if (messageRes != other.messageRes) return false
        if (iconRes != other.iconRes) return false
        if (price != other.price) return false
        if (actionRes != other.actionRes) return false
        if (isEnabledRemoveAds != other.isEnabledRemoveAds) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the fields that equals compares, where a null field
     * or a false flag adds 0. Example: for a key hash h with autoMarkDone true, the result goes
     * from h to 31*h+1, and then to 31*(31*h+1) for a null titleRes.
     */
    override fun hashCode(): Int {
        var result = featureKey.hashCode()
        result = 31 * result + (if (autoMarkDone) 1 else 0)
        result = 31 * result + (titleRes?.hashCode() ?: 0)
        result = 31 * result + (messageRes?.hashCode() ?: 0)
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (actionRes?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabledRemoveAds) 1 else 0)
        return result
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(featureKey)
        writeInt(if (autoMarkDone) 1 else 0)
        // Example: a titleRes of 5 writes 1 and then 5, while null writes only 0, so the reader
        // then consumes one int instead of two.
        if (titleRes != null) {
            writeInt(1)
            writeInt(titleRes)
        } else {
            writeInt(0)
        }
        if (messageRes != null) {
            writeInt(1)
            writeInt(messageRes)
        } else {
            writeInt(0)
        }
        if (iconRes != null) {
            writeInt(1)
            writeInt(iconRes)
        } else {
            writeInt(0)
        }
        // writeString accepts null, so price needs no presence flag, and readString returns it as
        // null.
        writeString(price)
        if (actionRes != null) {
            writeInt(1)
            writeInt(actionRes)
        } else {
            writeInt(0)
        }
        writeInt(if (isEnabledRemoveAds) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedFeature> = object : Parcelable.Creator<AdvancedFeature> {
            // Reads the values in exactly the order writeToParcel wrote them. featureKey must be
            // non-null or the !! throws NullPointerException, and any nonzero int reads back as
            // true.
            override fun createFromParcel(parcel: Parcel) = AdvancedFeature(
                featureKey = parcel.readString()!!,
                autoMarkDone = parcel.readInt() != 0,
                titleRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                messageRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                iconRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                price = parcel.readString(),
                actionRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                isEnabledRemoveAds = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AdvancedFeature>(size)
        }
    }
}

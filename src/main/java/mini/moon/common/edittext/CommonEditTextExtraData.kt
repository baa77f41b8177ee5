/*
 * Optional EditText settings (input type, length limit, line counts and single-line mode) passed
 * to CommonEditTextActivity as a Parcelable, where null means the field keeps its default. Each
 * field is written as a presence int, followed by its value only when it is present, and
 * createFromParcel reads them back in the same order. Example: setting only maxLength to 40 writes
 * the ints 0, 1, 40, 0, 0, 0, 0.
 */
package mini.moon.common.edittext

import android.os.Parcel
import android.os.Parcelable

data class CommonEditTextExtraData(
    val inputType: Int? = null,
    val maxLength: Int? = null,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val lines: Int? = null,
    val isSingleLine : Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (inputType != null) {
            writeInt(1)
            writeInt(inputType)
        } else {
            writeInt(0)
        }
        if (maxLength != null) {
            writeInt(1)
            writeInt(maxLength)
        } else {
            writeInt(0)
        }
        if (minLines != null) {
            writeInt(1)
            writeInt(minLines)
        } else {
            writeInt(0)
        }
        if (maxLines != null) {
            writeInt(1)
            writeInt(maxLines)
        } else {
            writeInt(0)
        }
        if (lines != null) {
            writeInt(1)
            writeInt(lines)
        } else {
            writeInt(0)
        }
        // The Boolean takes two ints, presence and then 1 or 0, so true writes 1, 1 and false
        // writes 1, 0.
        if (isSingleLine != null) {
            writeInt(1)
            writeInt(if (isSingleLine) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonEditTextExtraData> = object : Parcelable.Creator<CommonEditTextExtraData> {
            // The order must match writeToParcel, because reading one field out of step shifts
            // every field after it.
            override fun createFromParcel(parcel: Parcel) = CommonEditTextExtraData(
                inputType = if (parcel.readInt() != 0) parcel.readInt() else null,
                maxLength = if (parcel.readInt() != 0) parcel.readInt() else null,
                minLines = if (parcel.readInt() != 0) parcel.readInt() else null,
                maxLines = if (parcel.readInt() != 0) parcel.readInt() else null,
                lines = if (parcel.readInt() != 0) parcel.readInt() else null,
                isSingleLine = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int) = arrayOfNulls<CommonEditTextExtraData>(size)
        }
    }
}

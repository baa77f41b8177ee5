/*
 * Carries a single first-setup flag between Android components as a Parcelable, stored as the int
 * 1 or 0 and read back as true for any nonzero value.
 */
package mini.moon.core.presentation.model.language

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the language parameters.
 */
data class LanguageParameters(val isFirstSetup: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageParameters> = LanguageParametersParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isFirstSetup) 1 else 0)
    }

    class LanguageParametersParcelCreator : Parcelable.Creator<LanguageParameters> {

        /**
         * Reads the only int that writeToParcel writes, so the parcel holds nothing else for this
         * object.
         */
        override fun createFromParcel(parcel: Parcel) = LanguageParameters(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<LanguageParameters?>(size)
    }
}

/*
 * Packs two splash switches, banner disabled and first setup disabled, into a Parcel as two ints
 * of 1 or 0. The creator reads them back banner first, the same order writeToParcel uses, so
 * reordering either side would swap the flags.
 */
package mini.moon.core.presentation.model.splash

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the splash options.
 */
data class SplashOptions(
    val isDisabledSplashBanner: Boolean,
    val isDisabledFirstSetup: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashOptions> = SplashOptionsParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isDisabledSplashBanner) 1 else 0)
        out.writeInt(if (isDisabledFirstSetup) 1 else 0)
    }

    class SplashOptionsParcelCreator : Parcelable.Creator<SplashOptions> {

        /**
         * Kotlin evaluates arguments left to right, so the first readInt fills
         * isDisabledSplashBanner.
         */
        override fun createFromParcel(parcel: Parcel) =
            SplashOptions(parcel.readInt() != 0, parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<SplashOptions?>(size)
    }
}

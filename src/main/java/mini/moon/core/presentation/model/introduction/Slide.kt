/*
 * Holds the title, message and image resource ids of one introduction slide, plus optional lists
 * of format-argument ids, and lets it travel through a Parcel. writeToParcel writes the three ids
 * first. Each list follows as a presence flag, then its size and elements. SlideParcelCreator
 * reads the same fields back in the same order, so the two methods must always change together.
 */
package mini.moon.core.presentation.model.introduction

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Represents a slide/page to be used in introduction flow.
 */
data class Slide(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val titleFormatArgs: List<Int>? = null,
    @StringRes val messageFormatArgs: List<Int>? = null
) : Parcelable {

    companion object {
        /**
         * Exposed as a static field named CREATOR, which the Parcelable framework looks up to
         * rebuild Slide instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Slide> = SlideParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleRes)
        out.writeInt(messageRes)
        out.writeInt(imageRes)

        // A 0 marks a null list, while 1 is followed by the size and each id, so a list [7, 9] is
        // written as 1, 2, 7, 9.
        if (titleFormatArgs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(titleFormatArgs.size)
            for (arg in titleFormatArgs) {
                out.writeInt(arg)
            }
        }

        if (messageFormatArgs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(messageFormatArgs.size)
            for (arg in messageFormatArgs) {
                out.writeInt(arg)
            }
        }
    }

    class SlideParcelCreator : Parcelable.Creator<Slide> {
        override fun createFromParcel(parcel: Parcel): Slide {
            val titleRes = parcel.readInt()
            val messageRes = parcel.readInt()
            val imageRes = parcel.readInt()

            var titleFormatArgs: MutableList<Int>? = null
            // Any nonzero flag means a list follows, and reads must match the write order exactly
            // or every later field shifts.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                titleFormatArgs = MutableList(size) { parcel.readInt() }
            }

            var messageFormatArgs: MutableList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                messageFormatArgs = MutableList(size) { parcel.readInt() }
            }

            return Slide(titleRes, messageRes, imageRes, titleFormatArgs, messageFormatArgs)
        }

        override fun newArray(size: Int) = arrayOfNulls<Slide?>(size)
    }
}

/*
 * Passes each PixelCopy result code, with the shared finished flag and owner, to ra_2.a.
 */
package dispatch2

import android.view.PixelCopy
import com.inmobi.media.ra_2
import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val finished: Ref.BooleanRef,
    val owner: ra_2
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        ra_2.a(finished, owner, copyResult)
    }
}

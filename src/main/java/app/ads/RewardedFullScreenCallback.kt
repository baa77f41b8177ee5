/*
 * Forwards the SDK's full-screen events for a rewarded ad to the given callback, seen as a
 * ListenerWithMessage. Shown maps to onShow, dismissed to onHide, and a show failure to onFailure
 * with the error message.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.ChainedOpenAppCallback
import app.ads2.ListenerWithMessage

class RewardedFullScreenCallback(callback: ChainedOpenAppCallback?) : FullScreenContentCallback() {

    private val listener: ListenerWithMessage? = callback

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onHide()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        listener?.onFailure(error.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onShow()
    }
}

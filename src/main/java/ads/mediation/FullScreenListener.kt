/*
 * Relays full-screen ad events to an optional listener. Dismissal calls onHide, a failure to show
 * passes the error message to onFailure, and showing calls onShow. Each override calls the base
 * version first.
 */
package ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.ChainedOpenAppCallback
import app.ads2.ListenerWithMessage

class FullScreenListener(listener: ChainedOpenAppCallback?) : FullScreenContentCallback() {
    private val listener: ListenerWithMessage? = listener

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onHide()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        listener?.onFailure(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onShow()
    }
}

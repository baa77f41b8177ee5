/*
 * Forwards StartApp display events to a ChainedOpenAppCallback: a shown ad calls onShow, both a
 * hidden ad and a failed display call onHide, and clicks are ignored.
 */
package ads.startapp

import ads.ChainedOpenAppCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

class DisplayCallbackAdapter(val callback: ChainedOpenAppCallback?) : AdDisplayListener {
    override fun adClicked(p0: Ad?) {

    }

    override fun adDisplayed(p0: Ad?) {
        callback?.onShow()
    }

    override fun adHidden(p0: Ad?) {
        callback?.onHide()
    }

    override fun adNotDisplayed(p0: Ad?) {
        callback?.onHide()
    }

}

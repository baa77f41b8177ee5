/*
 * Native ad source that loads through createAd, reports to an AdLoadListener, and binds its
 * content into a NativeAdView.
 */
package app.ads2

import android.content.Context
import mini.moon.ads.NativeAdView

interface NativeAdProvider {

    fun bindView(view: NativeAdView)

    fun createAd(context: Context, listener: AdLoadListener?): NativeAdProvider?

}

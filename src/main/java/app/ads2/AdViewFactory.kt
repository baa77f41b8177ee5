/*
 * Contract for building an ad view inside a parent layout for an activity; it may return null
 * instead of a view.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.BannerCallback

interface AdViewFactory {

    fun createAdView(activity: Activity, parent: ViewGroup, listener: BannerCallback?, isAlive: Boolean, nativeAdId: Int): View?

}

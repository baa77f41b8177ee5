/*
 * Creates a new StartApp Banner bound to the given activity and returns it without adding it to
 * the view group, so placing it is left to the caller.
 */
package ads.startapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.BannerCallback
import app.ads2.AdViewFactory
import com.startapp.sdk.ads.banner.Banner

class StartAppBannerFactory : AdViewFactory {

    override fun createAdView(
        activity: Activity,
        viewGroup: ViewGroup,
        callback: BannerCallback?,
        forceLeaderboard: Boolean,
        placement: Int
    ): View? {
        return Banner(activity)
    }

}

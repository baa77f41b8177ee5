/*
 * A NetworkLiveData built on the application instance, which must already be set when this is
 * constructed.
 */
package app.ads3

import app.base.BaseApplication
import app.network.NetworkLiveData

class BannerAdView : NetworkLiveData(BaseApplication.instance!!)

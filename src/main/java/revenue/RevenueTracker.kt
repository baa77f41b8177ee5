package revenue

import analytics.AnalyticsEvents
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * Set on AppLovin MAX ads: each paid impression is logged to analytics as an ad impression of that unit.
 */
class RevenueTracker(private val context: Context) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        AnalyticsEvents.logEvent(context, "ad_impression", hashMapOf("ad_platform" to "appLovin", "ad_unit_name" to ad.adUnitId))
    }
}

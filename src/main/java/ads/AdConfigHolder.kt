package ads

import ads.config.Configuration2

/**
 * Must be set before an ADMOB unit loads, because WaterfallLoader reads it with !!.
 */
object AdConfigHolder {
    var config: Configuration2? = null
}

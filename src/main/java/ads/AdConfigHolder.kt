/*
 * Holds one mutable, process-wide ads configuration, which stays null until something assigns it.
 */
package ads

import ads.config.AdsConfiguration

object AdConfigHolder {
    var config: AdsConfiguration? = null
}

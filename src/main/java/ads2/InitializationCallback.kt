package ads2

import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError

/**
 * Passed to Appodeal.initialize by SdkInitTask. As with the Pangle init callback, the outcome is ignored:
 * loads report through the callback registries set before initialize.
 */
class InitializationCallback : ApdInitializationCallback {
    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
    }
}

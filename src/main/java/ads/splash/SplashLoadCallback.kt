/*
 * Handles a splash ad load result: failure runs the pending runnable, while success hands the
 * activity to AdController instead.
 */
package ads.splash

import android.app.Activity
import ads.AdController
import ads.LoadCallback as ResultCallback

class SplashLoadCallback(
    private val activity: Activity,
    private val onComplete: Runnable
) : ResultCallback<Unit> {

    override fun onFailure(exception: RuntimeException?) {
        // Failed to load ad, still proceed
        onComplete.run()
    }

    /**
     * onComplete is not run on this path.
     */
    override fun onSuccess(result: Unit) {
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }

        AdController.instance!!.attachActivity(activity)
    }
}

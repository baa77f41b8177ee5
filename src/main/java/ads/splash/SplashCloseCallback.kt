/*
 * Ends the splash ad flow: whether the ad closes or fails, both open-app managers lose their
 * full-screen callback and the pending runnable runs.
 */
package ads.splash

import android.app.Activity
import ads.AdController
import app.ads2.StatusListener
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager

class SplashCloseCallback(private val activity: Activity, private val onComplete: Runnable) :
    StatusListener {
    override fun onStart() {
    }

    override fun onEnd() {
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }

        // Both manager instances must already exist, because they are dereferenced with !!.
        AdmobOpenAppManager.instance!!.fullScreenCallback = null
        AdxOpenAppManager.instance!!.fullScreenCallback = null
        onComplete.run()
    }

    override fun onError(message: String?) {
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }

        AdmobOpenAppManager.instance!!.fullScreenCallback = null
        AdxOpenAppManager.instance!!.fullScreenCallback = null
        onComplete.run()
    }
}

/*
 * Runs once a rewarded load attempt ends. It closes the loading dialog and shows the presenter now
 * cached for configKey through ChainedOpenAppCallback. If nothing was cached, it reports an error
 * to callback.
 */
package ads

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.rewarded2.RewardCallback

class ShowRewardRunnable(
    private val progressDialog: ProgressDialog?,
    private val activity: FragmentActivity,
    private val loader: RewardAdManager,
    private val configKey: String,
    private val callback: RewardCallback?
) : Runnable {
    private val showAfterLoad = true
    override fun run() {
        // The dialog is dismissed only while it is showing and the activity is not finishing. It
        // is null if the activity was finishing at request time.
        if (progressDialog != null && progressDialog.isShowing && !activity.isFinishing()) {
            progressDialog.dismiss()
        }
        val ad = loader.loadedAds[configKey]
        if (ad != null) {
            val cb = ChainedOpenAppCallback(
                callback, loader, configKey, showAfterLoad, activity
            )
            ad.dismiss(activity, cb, cb)
        } else if (callback != null) {
            callback.onError("load ads error, Reward was not init")
        }
    }
}

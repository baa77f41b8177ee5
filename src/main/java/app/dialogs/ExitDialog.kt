/*
 * Shows a title-less exit confirmation over the given activity. Cancel only dismisses it, while
 * Confirm checks the ad config, may show a StartApp back-press ad, and then closes every activity
 * in the task. When adPlacement has been set before the dialog is created, a native ad loads into
 * the layout's ad view; otherwise that view is hidden. AdsConfigManager and AdController are
 * created lazily the first time they are needed.
 */
package app.dialogs

import ads.AdController
import ads.config.AdsConfigManager
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.startapp.sdk.adsbase.StartAppAd
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class ExitDialog(val activity: Activity) : Dialog(activity), View.OnClickListener {

    /**
     * Read only in onCreate, so it must be assigned before the dialog is first shown; setting it
     * later has no effect on the ad slot.
     */
    var adPlacement :String? = null
    override fun onClick(v: View?) {
        if (v?.id == R.id.textCancel) {
            this.dismiss()
        } else if (v?.id == R.id.textConfirm){
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(activity)
            }
            val adsConfigManager = AdsConfigManager.instance!!.getConfig()
            if(adsConfigManager!=null){
                val c = adsConfigManager.configs
                // The exit ad needs all three: a loaded config, ads enabled and the full-exit
                // flag.
                if (c!=null && c.enabled && c.enableFullExit){
                    StartAppAd.onBackPressed(activity)
                }
            }
            // Runs whether or not the ad was shown.
            activity.finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.app_confirm_exit_dialog)
        findViewById<TextView>(R.id.textCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)

        if(adPlacement!=null){
            if (AdController.instance == null) {
                AdController.instance = AdController(activity)
            }
            AdController.instance!!.showNativeAd(
                activity, adPlacement!!,
                findViewById<NativeAdView>(R.id.nativeAdView)
            )
        }else{
            findViewById<View>(R.id.nativeAdView)?.visibility = View.GONE
        }
    }
}

/*
 * Closes a progress dialog and then shows a stored fullscreen ad. If no ad is stored under the
 * given key, it skips straight to a follow-up Runnable instead. All inputs are fixed at
 * construction and read in a single pass by run().
 */
package com.applovin.exoplayer2.dispatch

import ads.InterstitialAdManager as AdManager
import ads.RetryShowCallback as ShowAdCallback
import app.ads2.ShowablePresenter as FullscreenAd
import android.app.Activity
import android.app.ProgressDialog

/**
 * The dialog constructor always sets kind 2, which takes the last branch.
 */
class ConfigDialogRunnable : Runnable {
    @JvmField val kind: Int
    @JvmField val argument1: Any?
    @JvmField val argument2: Any?
    @JvmField val argument3: Any?
    @JvmField val argument4: Any?
    @JvmField val argument5: Any?

    @JvmField val flag: Boolean

    constructor(
        argument1: ProgressDialog?,
        argument2: Activity?,
        argument3: AdManager,
        argument4: String,
        argument5: Runnable?
    ) {
        kind = 2
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.argument4 = argument4
        flag = true
        this.argument5 = argument5
    }

    override fun run() {
        when (kind) {
            else -> {
                // The Activity is read only when the dialog exists and is showing, and the dialog
                // is not dismissed if that Activity is finishing.
                if (argument1 != null && (argument1 as ProgressDialog).isShowing
                    && !(argument2 as Activity).isFinishing
                ) {
                    (argument1 as ProgressDialog).dismiss()
                }
                // A missing key and a null entry both lead to running argument5 directly.
                val ad =
                    (argument3 as AdManager).loadedAds[argument4 as String] as FullscreenAd?
                if (ad == null) {
                    (argument5 as Runnable?)?.run()
                } else {
                    // The callback receives the same Activity, follow-up, key and manager, plus
                    // flag, which this constructor always sets to true.
                    ad.dismiss(
                        argument2 as Activity,
                        ShowAdCallback(
                            argument2 as Activity,
                            argument5 as Runnable?,
                            argument4 as String,
                            argument3 as AdManager,
                            flag
                        )
                    )
                }
            }
        }
    }
}

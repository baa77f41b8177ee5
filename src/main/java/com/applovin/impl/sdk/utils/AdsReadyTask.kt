package com.applovin.impl.sdk.utils

import ads.AdController
import android.app.Activity
import dispatch2.TaskDispatcher

/**
 * Runs after the ad SDKs are initialised (at once when there is no ads config): the splash banner
 * task, then the splash-ad step (TaskDispatcher kind 25), which ends in runnable.
 */
class AdsReadyTask(
    val controller: AdController,
    val activity: Activity,
    val runnable: Runnable,
    val onReadyToShowAds: Runnable,
    val enabled: Boolean,
    val kind: Int
) : Runnable {
    override fun run() {
        onReadyToShowAds.run()
        TaskDispatcher(25, activity, runnable).run()
    }
}

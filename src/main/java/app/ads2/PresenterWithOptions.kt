/*
 * Presenter contract: present shows on an activity with a reward-load callback and returns a
 * presenter, and dismiss takes two chained open-app callbacks.
 */
package app.ads2

import android.app.Activity
import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback

interface PresenterWithOptions {

    fun present(activity: Activity, listener: RewardLoadCallback?): PresenterWithOptions?

    fun dismiss(activity: Activity, listener0: ChainedOpenAppCallback?, listener1: ChainedOpenAppCallback?)

}

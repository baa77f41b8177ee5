package com.appodeal.ads.adapters.applovin_max

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity-result callbacks picked by kind. 28: the detail screen's reward error screen closed;
 * it only informs, so nothing follows.
 */
class RewardErrorClosedCallback(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            28 -> {}
        }
    }
}

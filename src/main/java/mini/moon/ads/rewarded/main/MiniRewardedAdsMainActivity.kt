/*
 * Shows a RewardedAdFragment over the whole content area, passing it the launching intent's
 * extras, with slide animations on entry and on finish.
 */
package mini.moon.ads.rewarded.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import app.rewarded2.RewardedAdFragment
import mini.moon.iapv4.R

class MiniRewardedAdsMainActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.animation_slide_from_right, R.anim.animation_slide_to_left)
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; on recreation the fragment manager restores
        // it, so adding it again would duplicate it.
        if (null == savedInstanceState) {
            val fragment = RewardedAdFragment().apply {
                arguments = intent.extras
            }

            supportFragmentManager.commitNow {
                add(android.R.id.content, fragment)
            }
        }
    }
}

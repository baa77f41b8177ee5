/*
 * Handles one View click by running one of thirteen code paths chosen by the integer b, which is
 * fixed when the object is built, and casts the stored target c to the type that path needs. Most
 * paths pass the click to a static handler on the target's class. The rest act directly: they pass
 * on a video player's position and call its activity's a(), toggle mute and swap the icon, log a
 * cancel event and finish the host activity, finish a result screen, or start a subscription
 * billing flow. If c does not fit the type that b expects, the cast throws a ClassCastException at
 * click time, not when the object is built.
 */
package com.applovin.impl.a.a.b.a

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import com.applovin.impl.mediation.debugger.ui.listeners.e_2
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.my.target.h4_2
import images.Base64Images
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.j_2
import mini.moon.iapv4.BillingDataSource
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import app.rewarded2.RewardedAdFragment
import app.rewardedads.result.RewardedAdResultActivity

/**
 * c and b must be paired, for example b = 11 needs a RewardedAdResultActivity in c; any b outside
 * 0..11 falls through to the subscription branch.
 */
class d_2(@JvmField val c: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // b selects which handler receives the click for the object held in c
        when (b) {
            0 -> c_2.a(c as c_2, v)
            1 -> e_2.a(c as e_2, v)
            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(
                c as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            3 -> {
                val playerActivity = c as VideoPlayerActivity
                val videoView = playerActivity.c
                // The position falls back to 0 when the view is missing or not playing, so a
                // paused video at 12000 ms still reports 0.
                val time = if (videoView != null && videoView.isPlaying) {
                    videoView.currentPosition
                } else {
                    0
                }
                // If d is null, the position is dropped, but a() still runs.
                playerActivity.d?.c(time, false)
                playerActivity.a()
            }
            4 -> {
                val reporter = c as com.appodeal.ads.adapters.iab.unified.d_2
                // The toggle runs only when e() returns true; otherwise the click does nothing.
                if (reporter.e()) {
                    // q holds the current mute state and mute is its inverse, so a click while
                    // unmuted (q false) gives mute true and volume 0f on both channels.
                    val mute = !reporter.q
                    reporter.l?.setVolume(if (mute) 0f else 1f, if (mute) 0f else 1f)
                    // q is updated even when l is null, so the stored state flips whether or not a
                    // player exists.
                    reporter.q = mute

                    // The icon is chosen from the state just applied, not the old one.
                    val icon = if (mute) {
                        "iVBORw0KGgoAAAANSUhEUgAAAJAAAACQCAMAAADQmBKKAAAAwFBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAALOy8QAAAAQHRSTlMAT5vPRxSr/1OTn4c4s9cYEMu/XwTDu3fbYwjvt+NA8wwg3/fHKOdLj/tbPDBv03+jl4sca2d7NCTrLINDr6dz72VdRQAAA8FJREFUeAHt2dWW6zgURdEd3GFmZqZi7O7//6rmW7ZiK2VHkYo8X0MreI5GENAiEAgEAoFAIBAIhSORcBSfRSzOf8VjOFMimUpncDFZ/i+XxzkKRZJkKYrLKJNKRZUq/xdJVKAONaoV1WlpNFtQ1qZaUYd23R5U9alUVOlTlBxATZVKRUMeG/WgpE61ojEF6i9SJaJWNKHTKAMF05lSUYgu+vMPLFrQxXJlpGhdLm/gsG3TxVZ/UbRLkrsejhX2bkkL3UVb/meZgLekQ0VrUb7P/43z8JZ0Ba1F67eia7i5qfFY01DRBO5uxxQte2aK2pCYFimaDc0UQaaSpCgyMFIEuT1FcZgowglbiu5MFOGU1ZJ27ZiBIpyUEIvC0F+E0+5pt3zQX4R3xGk3gfYivGOwo11TU5EPj23aPBVMFk0e4CJBuz0MFpHh2DvnT3YrBotIjjZweF7SZg5zRSQ5LsMhSZsslKV4XDSAK9kGXXiizRCKFnSouhdRVnRHmzQ8qzRrI0p4KZIO0VabllkFHuWLFPgukk+IJG1C8KhEqhXxl9EAoudzFv47UrGIbw6njv0ReFOjalGfb9YQlWlTgCdtqhatraISRK2x/w8Recmi0IkPaNp/kHpRCaIX/1sRL1s0hCBKy7LlP0i9aA9BgTYZfUHyohxEEVrKGoPkRTH5j/WtziBp0Vx+jt1rDZIVvcgHwZXeIElRHIIVLQe9QZKiEgQ9Wkp6gyRFOwg2vscrL1w0kv8TMtIYJC/KQXBDS1djkLxoqucVUijSH6RUtKZlpx6kXhTS8rVXKLqlJaUepF6UpOVaPUi9qErLncagmdeiPi2vGoOmHos2tIlpDILHojtautAZ5LEoS8tveoM8FbX6tNThSYPngLeikP9DB154DngpEq/RhjeFEc8A/0UHeDSN0D/4L1rBq0q92qdP8F00HkDNgqfAd9HvgM4i+C6KQmsR/BZ1Aa1F8Fv0B/QWwWdRrgC9RfBZNAD0FsFvETQX4bMV4bMV4bMV4bMV4bMV4bMV4bMV4ZMVtSHxyo8pKsLd/IkfU5SEm1iKFqNFy0c4VZpP5AcVNeEU2pE0XXQ3JsluAsdazRwtBosGq/19tIVjqyeSxovk7kl+pqIH8nMVxen01JxRlIQxT3So3jinyBqm8NjyvgI4ihYwpU9RceM6aaswpUO79l0FEIqMB73SMl4UZNvIAsak33KSefl+tIY5t22SnL2IOWJREia1Qvf3vRZcPE74r9QAn0TlNvvUiEcRCAQCgUAgEAgEdPgLbm7XQrhD8bcAAAAASUVORK5CYII="
                    } else {
                        "iVBORw0KGgoAAAANSUhEUgAAAJAAAACQCAMAAADQmBKKAAAAw1BMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABAcKsgAAAAQXRSTlMABFeXn38wGNP/u0AMw8tP11+/3/eTOPNH+0tnc3fvb+tDi49TEKMcY8drKCCvFJt7qyQ047eHCCw8g89bp9vns9m2qsEAAAOSSURBVHgB7drVYuNKEEXR03YMJ0aBQXHAYWbm/P9PXZyZBimOHiTVQK9H4zZDFTzP8zzP83JQtfpSo4mfRqvNfy138HPo9vhNf4CfQYPaMFAQF9IUdSAtpm3UhSza5O+kmBb5O6nPtGgMOQNmmEwhp84MSQ0VUCuz1bGCQ62tM8MGSlebk+RwE67WVlbSNkq2xf8lO0jZbWQk7SmUaZvfxS3kS6pX00NuIct+SNdBNT08RLajmLakU0kP1/GJ40Pa5idV9JD4jBrR1u5W0UN8rkHbaRU9xAIbtM0q6CEWqSU0rZ+V30MstGMXnZffQyx2Qcu49B7iC5c09UvvIb7QbdN0UHYP8ZWrdRrmuyX3EIbDa2TYoalRcg9hIM/PkLZMw40qt8cJYtREynFCw6DcHjeIcfDF+W/L7UkFkRtw7c5pOCm1xw3KLprRcIfc1MFyxMXyBHEGx/06tfk9cmr1SRYRlFzDMaJhBzmFLCiIURe2BxrqyGfGwoK4B8chtTbyWS4wiI+wBTTsIpf1IoNC2O5jagPkwiKDOFjwBN2SCAphe6J2KBHEE1im1JJ7iaAGLLs0jCWChrA9UwskgngGy4jakUjQCiwNag2RoCdYZtTqIkGXsLxQ2xMJCmHpUAtFgtqwNKk9iwRFsJxQi0SCbmDZt46SCBrC8uA+mv5JfQpLjdqrSNAWLAfUzkWCBj/bR8c+LNvUNiSCItgOpb9+bMHSTah1JIIeYOnQsCsQ1IftgtozBIIC2G6pbQsEPStY1IRaDbm8FRm0AtsODS3k8lRg0C0WPGJvyGc3KizovQXbCQ1LyOn4uaigKRx3NATIS631JkUEPcGh3qlNulX/6bkNV42GUdV/C6d77iMaHqr94zy5+GJodljtaGG+iZT9mIaXSocvp/tIe6Vhfl/heGq4iQwdmraqHOApZGjd0DDZlx5xqpCmNfEh8IimNyU9Jg9omUovEjzGNJ1Kr1o8TmiKT4SXUXYSWi6E13UCp6enRBeasErbTUt05evskrZJE6igqI9sK3M6akAVRSNk6S7R1QCqKEqukKaCiK5ToJKig6ycN6aEXZRrFpPkzQ5c90dvTLtUKFv3pXExvYfrJWKGbQUh28yy9nOtwCcHENNj2voAciZM+diHILrWA4gSv3tc7/J3j61u5jTOIG5/zm/eN+7xM7i+4b/eAoWfRHf1I1wawPM8z/M8z/M8z2/KUtAsVj+VvQAAAABJRU5ErkJggg=="
                    }

                    // If k is null, the icon stays the same even though the mute state has already
                    // changed.
                    reporter.k?.setImage(Base64Images.decode(icon))
                }
            }
            5 -> h4_2.b(c as h4_2, v)
            6 -> PlayerControlView.b(c as PlayerControlView, v)
            7 -> j_2.c(c as j_2, v)
            8 -> io.bidmachine.rendering.internal.controller.e_2.b(
                c as io.bidmachine.rendering.internal.adform.a_2,
                v
            )
            9 -> io.bidmachine.rendering.internal.view.c_2.b(c as io.bidmachine.rendering.internal.view.c_2, v)
            10 -> {
                val fragment = c as RewardedAdFragment
                val context = fragment.context
                // The params are read before the null check on context, so they are fetched even
                // when no event gets logged.
                val params = fragment.rewardRequest.analyticsParams()
                if (context != null) {
                    val analyticsHelper = AnalyticsHelper.getAnalytics(context)
                    val bundle = Bundle()
                    // Each entry is copied into the bundle as a string pair, and a null entries
                    // set leaves the bundle empty.
                    params.entries?.forEach { (key, value) -> bundle.putString(key, value) }
                    analyticsHelper.eventLogger().logEvent(bundle, "rewarded_ads_main_cancel")
                }
                // The host activity is finished whether or not the event was logged; when the
                // fragment has no activity, nothing more happens.
                fragment.activity?.finish()
            }
            11 -> {
                val activity = c as RewardedAdResultActivity
                activity.finish()
            }
            else -> {
                // This branch covers b = 12 and every other value not listed above.
                val purchaseActivity = c as SubscriptionPurchaseActivity
                val purchaseViewModel = purchaseActivity.purchaseViewModel
                // With no selected plan, the click returns before any billing call.
                val selectedPlan = purchaseViewModel.selectedPlan ?: return

                // executed records whether the upgrade flow started, so the plain flow below runs
                // only as a fallback and never after it.
                var executed = false

                // The upgrade path needs a non-empty upgradeSkus list and a BillingDataSource
                // instance; for example, upgradeSkus = ["a", "b"] launches with sku followed by
                // both entries as varargs.
                selectedPlan.upgradeSkus?.takeIf { it.isNotEmpty() }?.let { upSkus ->
                    BillingDataSource.instance?.run {
                        launchBillingFlow(purchaseActivity, selectedPlan.sku, *upSkus.toTypedArray())
                        executed = true
                    }
                }

                // This is reached when upgradeSkus is null or empty or the instance is null; in
                // the last case this call is also skipped.
                if (!executed) {
                    BillingDataSource.instance?.launchBillingFlow(purchaseActivity, selectedPlan.sku)
                }
            }
        }
    }
}

package io.bidmachine.rendering.internal.controller

import android.content.Intent
import androidx.core.os.bundleOf
import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity

class h_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Runs one action picked by kind; target must match that kind's cast type, and any
            // kind above 3 treats target as the splash activity.
            3 -> (target as mini.moon.ads.AdxOpenAppManager).let { manager ->
                val ad = manager.appOpenAd
                val activity = manager.currentActivity
                // Nothing is shown unless both an ad and a current activity are present.
                if (ad != null && activity != null) {
                    ad.show(activity)
                }
            }

            else -> (target as app.launch.BaseSplashActivity<*>).let { activity ->
                when {
                    // The when picks only the first matching branch, so the checks are ranked:
                    // disabled first setup, then ads-free, then consent, then introduction.
                    activity.splashOptions.value.isDisabledFirstSetup -> {
                        // finish() after each start removes the splash activity from the back
                        // stack, so Back does not return to it.
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }

                    // Ads-free users go to the language screen ahead of any consent check.
                    activity.coreRemoteConfigRepoLazy.value.isAdsFree() -> {
                        activity.startActivity(
                            IntentActivity.IntentBuilder.createIntent(
                                context = activity,
                                clazz = language.LanguageFragment::class.java,
                                statusBarColor = R.color.bg_language_fragment,
                                statusBarStyle = app.launch.StatusBarStyle.LIGHT,
                                bundle = bundleOf(
                                    "arg_language_parameters" to LanguageParameters(
                                        isFirstSetup = true
                                    )
                                )
                            )
                        )
                        activity.finish()
                    }

                    // Consent is required and ads cannot be shown yet, so the language screen
                    // opens instead of the main screen.
                    activity.coreRemoteConfigRepoLazy.value.isConsentRequired() &&
                            !activity.coreMarketingRepoLazy.value.canShowAds() -> {
                        activity.startActivity(
                            IntentActivity.IntentBuilder.createIntent(
                                context = activity,
                                clazz = language.LanguageFragment::class.java,
                                statusBarColor = R.color.bg_language_fragment,
                                statusBarStyle = app.launch.StatusBarStyle.LIGHT,
                                bundle = bundleOf(
                                    "arg_language_parameters" to LanguageParameters(
                                        isFirstSetup = true
                                    )
                                )
                            )
                        )
                        activity.finish()
                    }

                    // The main screen opens when introduction is off and either first setup is not
                    // done or consent is already given.
                    !activity.coreRemoteConfigRepoLazy.value.isShowIntroduction() &&
                            (!activity.coreRemoteConfigRepoLazy.value.isFirstSetupDone() ||
                                    activity.coreMarketingRepoLazy.value.hasConsent()) -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }

                    else -> {
                        activity.startActivity(
                            IntentActivity.IntentBuilder.createIntent(
                                context = activity,
                                clazz = introduction.IntroductionFragment::class.java,
                                statusBarColor = R.color.bg_introduction_fragment,
                                statusBarStyle = app.launch.StatusBarStyle.LIGHT
                            )
                        )
                        activity.finish()
                    }
                }
            }
        }
    }
}

/*
 * Runs a deferred action chosen by kind on an untyped target: kind 3 shows a pending app-open ad,
 * and any other kind routes a splash activity to its next screen. The routing reads flags from the
 * remote config and marketing repositories through lazily held values. Each branch starts one of
 * the main, language or introduction screens. It then finishes the splash activity, so Back does
 * not return to it.
 */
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
            // Kind 3 expects an AdxOpenAppManager, and the ad shows only when both a loaded ad and
            // a current activity exist; otherwise nothing happens.
            3 -> (target as mini.moon.ads.AdxOpenAppManager).let { manager ->
                val ad = manager.appOpenAd
                val activity = manager.currentActivity
                if (ad != null && activity != null) {
                    ad.show(activity)
                }
            }

            else -> (target as app.launch.BaseSplashActivity<*>).let { activity ->
                when {
                    // The when picks only the first matching branch, so the checks are ranked:
                    // disabled first setup, then language (every start, then first open only),
                    // then introduction.
                    activity.splashOptions.value.isDisabledFirstSetup -> {
                        // When first setup is disabled, the language and introduction screens are
                        // skipped even if their flags are on.
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }

                    // Language on every start goes ahead of the first-open check.
                    activity.coreRemoteConfigRepoLazy.value.isLanguageAllTimeEnabled() -> {
                        // The language screen gets LanguageParameters with isFirstSetup true under
                        // the key arg_language_parameters, plus the language background colour and
                        // a light status bar.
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

                    // Language on first open, until the user has saved one, so the language
                    // screen opens instead of the main screen.
                    activity.coreRemoteConfigRepoLazy.value.isLanguageFirstOpenEnabled() &&
                            !activity.coreMarketingRepoLazy.value.isLanguageDone() -> {
                        // This builds the same intent as the every-start branch; only the
                        // condition that reaches it differs.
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

                    // The main screen opens when introduction is not on every start and either it
                    // is off on first open or it is already done.
                    !activity.coreRemoteConfigRepoLazy.value.isIntroductionAllTimeEnabled() &&
                            (!activity.coreRemoteConfigRepoLazy.value.isIntroductionFirstOpenEnabled() ||
                                    activity.coreMarketingRepoLazy.value.isIntroductionDone()) -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }

                    else -> {
                        // This is reached when introduction runs on every start, or runs on first
                        // open and is not done yet, and no earlier branch matched. For example,
                        // every-start off, first-open on and not done fails the check above, so
                        // this runs.
                        activity.startActivity(
                            IntentActivity.IntentBuilder.createIntent(
                                context = activity,
                                clazz = introduction.IntroductionFragment::class.java,
                                statusBarColor = R.color.bg_introduction_fragment,
                                statusBarStyle = app.launch.StatusBarStyle.LIGHT
                            )
                        )
                        // Each branch finishes the splash right after starting the next screen;
                        // without this, the splash would stay on the back stack.
                        activity.finish()
                    }
                }
            }
        }
    }
}

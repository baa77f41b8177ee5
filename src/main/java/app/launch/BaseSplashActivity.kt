/*
 * Drives the splash screen's startup. With a network, it fetches Firebase Remote Config and gives
 * CachedConfigReader a pending action that fetches the ads config, with the consent step passed
 * along. Consent in turn starts the splash ads with a banner callback. Without a network it shows
 * an error dialog whose retry restarts the flow, and onCancel also retries while adsStarted is
 * set. A 15-second handler post ends the wait for remote config, and onDestroy clears it.
 */
package app.launch

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import app.config.CachedConfigReader
import app.config.DelegatingConfigReader
import app.consent.GdprConsent
import app.consent.GdprFormListener
import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import ads.AdController
import ads.config.AdsConfigManager
import analytics.AnalyticsEvents
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import common.error.CommonErrorDialog
import mini.moon.core.presentation.model.splash.SplashOptions
import mini.tools.minecrafttextures.presentation.ui.splash.SplashActivity
import org.koin.android.ext.android.inject
import ui.binding.BaseSplashBinding

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity<V : NetworkViewModel> : BaseDataBindingActivity<BaseSplashBinding, V>() {

    val coreRemoteConfigRepoLazy: Lazy<AdsConfig> = inject()
    val coreMarketingRepoLazy: Lazy<ConsentConfig> = inject()

    /**
     * Set when the offline error dialog is shown; onCancel retries only while it is set and clears
     * it first, so one dialog gives one retry.
     */
    private var adsStarted: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * timeout runs back on that thread.
     */
    private val timeoutHandler = Handler()
    /**
     * Lazy because intent is not available while the activity is being constructed; a missing
     * extra defaults to SplashOptions(false, false).
     */
    val splashOptions: Lazy<SplashOptions> = lazy {
        intent.getParcelableExtra<SplashOptions>("arg_splash_options") ?: SplashOptions(false, false)
    }

    /**
     * Open so subclasses can replace the banner; it is skipped when the options disable it or the
     * binding or container is null.
     */
    open fun loadBannerAd() {
        if (!splashOptions.value.isDisabledSplashBanner) {
            binding?.adContainer?.let {
                AdController.Companion.getInstance(this)
                    .bannerLoader
                    .loadBannerInto(this, it, "banner_core", false, 2)
            }
        }
    }

    fun startAdsFlow() {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val netInfo = cm?.activeNetworkInfo
        // activeNetworkInfo is null with no network, which routes to the error dialog branch.
        if (netInfo != null && netInfo.isConnectedOrConnecting) {
            val isDisabledSplashBanner = splashOptions.value.isDisabledSplashBanner
            val startFacebookAdsTask = { io.bidmachine.rendering.internal.controller.h_2(this, 4).run() }
            val updateBannerTask = { loadBannerAd() }
            val adController = AdController.Companion.getInstance(this)
            // The lambdas nest inside out: consentTask wraps adsProgressTask, and only the
            // ads-config fetch receives consentTask, so splash ads start only through that path.
            val adsProgressTask = {
                adController.startSplashAds(
                    this,
                    startFacebookAdsTask,
                    updateBannerTask,
                    isDisabledSplashBanner
                )
            }
            // With GDPR on, the consent info is updated and a required form is shown first; the
            // splash ads start once GdprFormListener has logged the consent status.
            val consentTask = {
                if (GdprConsent.isGdprDisabled) adsProgressTask() else {
                    // The info-update failure callback is sent to the same listener as a form
                    // dismissal, so both outcomes go through GdprFormListener.
                    val formListener = GdprFormListener(this, Runnable { adsProgressTask() })
                    UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
                        this, ConsentRequestParameters.Builder().build(),
                        { UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formListener) },
                        { formListener.onConsentFormDismissed(it) })
                }
            }
            val adsConfigManager = AdsConfigManager.getInstance(this)
            val configHolder = DelegatingConfigReader()
            val cachedConfigReader: CachedConfigReader = configHolder.reader
            cachedConfigReader.pendingAction = Runnable {
                adsConfigManager.fetchAdsConfig(this, configHolder, "ads_config", consentTask)
            }

            val remoteConfig = Firebase.remoteConfig
            // With 900 seconds, a fetch within 15 minutes of the last one is served from cached
            // values.
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 900
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            // After either outcome, onFetchComplete is called as well, so the reader gets both the
            // result and a completion signal.
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { cachedConfigReader.onFetchSuccess() }
                .addOnFailureListener { cachedConfigReader.onFetchFailure(it) }
                .addOnCompleteListener { cachedConfigReader.onFetchComplete() }
            // gives up waiting for the remote config after 15 seconds
            timeoutHandler.postDelayed({ cachedConfigReader.onFetchTimeout() }, 15000L)
        } else {
            showErrorDialog {
                startAdsFlow()
            }
            // Set after the dialog is shown so that a cancel can dismiss it and run the flow
            // again.
            adsStarted = true
        }
    }

    override fun onDestroy() {
        // Removes the pending timeout so it cannot reach the reader after the activity is
        // destroyed.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    final override fun onConfirm() {
    }

    final override fun onCancel() {
        if (adsStarted) {
            adsStarted = false
            // Found by its class-name tag; if no such dialog is present, nothing is dismissed.
            val fragment = supportFragmentManager.findFragmentByTag(
                CommonErrorDialog::class.java.name
            ) as? CommonErrorDialog
            fragment?.dismissAllowingStateLoss()
            startAdsFlow()
        }
    }

    @ColorRes
    override fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.DARK
    }

    @LayoutRes
    final override fun getLayoutId() = mini.moon.core.R.layout.base_splash_activity
    final override fun isLoading(): Boolean = false
    final override fun isEmpty(): Boolean = false

    final override fun setupListeners() {
        // The !! requires the binding to exist by the time setupListeners is called.
        binding!!.appIcon.setImageResource(textures.minecraft.pe.free.R.mipmap.ic_launcher_round)
        if (this !is SplashActivity) {
            startAdsFlow()
        }

        AnalyticsEvents.logScreenView(this, "view_splash")
        AnalyticsEvents.logEvent(this, "view_splash", null)
    }

}

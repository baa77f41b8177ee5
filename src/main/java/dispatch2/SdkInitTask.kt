/*
 * Runs the ad start-up. It builds the AdsReadyTask completion step and runs it at once if
 * AdConfigHolder has no config. Otherwise it starts each ad SDK whose network is not disabled,
 * sets a per-process WebView data suffix, creates the open-app and hub singletons, and starts
 * MobileAds with a listener holding the completion step. AdsConfigManager is created lazily from
 * the Application and shared. TaskDispatcher kind 25 reads the AdmobOpenAppManager,
 * AdxOpenAppManager and AdManagerHub instances with !!, so it throws unless this task has already
 * taken the config branch.
 */
package dispatch2

import ads.AdConfigHolder
import ads.AdController
import ads.AdManagerHub
import ads.AdNetwork2
import ads.config.AdsConfigManager
import ads.mediation.InitializationListener
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.webkit.WebView
import app.ads.pangle.PangleInitCallback
import ads2.BannerCallbackRegistry
import ads2.InitializationCallback
import ads2.InterstitialCallbackRegistry
import ads2.NativeCallbackRegistry
import ads2.RewardedCallbackHandler
import com.applovin.sdk.AppLovinSdk
import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.Log
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager

/**
 * Kind 1 initializes the ad SDKs. Only the public constructor sets kind, with its own argument
 * order.
 */
class SdkInitTask : Runnable {
    /**
     * run ignores this value, because its when has only an else branch.
     */
    val kind: Int
    /**
     * run casts the four arguments back by position: Activity, AdController, then the two
     * Runnables. A mismatch throws ClassCastException.
     */
    val firstArg: Any
    val secondArg: Any
    val thirdArg: Any
    val fourthArg: Any
    /**
     * Passed unchanged into AdsReadyTask.
     */
    val enabled: Boolean

    /**
     * Reorders its arguments. The controller becomes secondArg, runnable becomes thirdArg, and
     * runnable1 becomes fourthArg, which run reads as onReadyToShowAds.
     */
    constructor(
        activity: Activity,
        runnable: Runnable,
        runnable1: Runnable,
        controller: AdController,
        enabled: Boolean
    ) : this(1, activity, controller, runnable, runnable1, enabled)

    private constructor(
        kind: Int,
        firstArg: Any,
        secondArg: Any,
        thirdArg: Any,
        fourthArg: Any,
        enabled: Boolean
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.enabled = enabled
    }

    override fun run() {
        when (kind) {
            else -> {
                val activity = firstArg as Activity
                val controller = secondArg as AdController
                val runnable = thirdArg as Runnable
                val onReadyToShowAds = fourthArg as Runnable
                val application = activity.getApplication()
                // Built before the config check so both branches share it. It runs directly when
                // config is null; otherwise it is handed to MobileAds through
                // InitializationListener.
                val initTask = com.applovin.impl.sdk.utils.AdsReadyTask(controller, activity, runnable, onReadyToShowAds, enabled, 1)
                val config = AdConfigHolder.config
                // With no config, no SDK is started and none of the singletons below is created.
                if (config == null) {
                    initTask.run()
                } else {
                    // getConfig may return null. Then disabledNetworks is null and every network
                    // counts as enabled.
                    if (AdsConfigManager.instance == null) {
                        AdsConfigManager.instance = AdsConfigManager(application)
                    }
                    val configManager = AdsConfigManager.instance!!
                    val adManagerConfig = configManager.getConfig()
                    var processName: String? = null
                    val disabledNetworks = adManagerConfig?.configs?.disabledNetworks
                    val isDebug = config.isDebug
                    // Each SDK block runs unless its network appears in disabledNetworks.
                    if (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.APPODEAL)) {
                        val appodealAppId = config.appodealAppId
                        // A blank Appodeal id skips Appodeal entirely, including the test and log
                        // settings.
                        if (!appodealAppId.isBlank()) {
                            if (isDebug) {
                                Appodeal.setTesting(true)
                                Appodeal.setLogLevel(Log.LogLevel.verbose)
                            }
                            // The callback registries are set before initialize, so they are in
                            // place for any events fired during it.
                            Appodeal.setInterstitialCallbacks(InterstitialCallbackRegistry)
                            Appodeal.setRewardedVideoCallbacks(RewardedCallbackHandler)
                            Appodeal.setNativeCallbacks(NativeCallbackRegistry)
                            Appodeal.setBannerCallbacks(BannerCallbackRegistry)
                            Appodeal.initialize(application, appodealAppId, 647, InitializationCallback())
                        }
                    }
                    val testDeviceIds = config.testDeviceIds
                    if (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.APP_LOVIN)) {
                        // A failure in any AppLovin call is printed and swallowed, so the
                        // remaining networks still start.
                        try {
                            if (!"enable".isBlank()) {
                                // The mediation provider is set before initializeSdk. The config's
                                // test device ids are applied after that call, and the same list
                                // goes to MobileAds below.
                                AppLovinSdk.getInstance(application).setMediationProvider("max")
                                AppLovinSdk.initializeSdk(application) {}
                                AppLovinSdk.getInstance(application).getSettings().setTestDeviceAdvertisingIds(testDeviceIds)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.PAG)) {
                        val pagAppId = config.pagAppId
                        // As with Appodeal, a blank PAG id skips this SDK. Its debug log follows
                        // the config's debug flag.
                        if (!pagAppId.isBlank()) {
                            PAGSdk.init(
                                application,
                                PAGConfig.Builder().appId(pagAppId).debugLog(isDebug).supportMultiProcess(false).build(),
                                PangleInitCallback()
                            )
                        }
                    }
                    // Unlike Appodeal and PAG, StartApp has no blank-id check and starts with
                    // whatever startAppId holds. Test ads follow the debug flag, and its splash
                    // and automatic interstitials are turned off.
                    if (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.STARTIO)) {
                        StartAppSDK.setUserConsent(application, "pas", System.currentTimeMillis(), true)
                        StartAppSDK.setTestAdsEnabled(isDebug)
                        StartAppSDK.init(application, config.startAppId, false)
                        StartAppAd.disableSplash()
                        StartAppAd.disableAutoInterstitial()
                    }
                    // WebView.setDataDirectorySuffix exists only from API 28, so the process
                    // lookup is skipped below that level.
                    if (Build.VERSION.SDK_INT >= 28) {
                        try {
                            val activityManager = application.getSystemService("activity") as ActivityManager
                            val runningAppProcesses = activityManager.getRunningAppProcesses()
                            if (runningAppProcesses != null) {
                                // Finds this process's name by matching its pid. If no entry
                                // matches, processName stays null.
                                for (info in runningAppProcesses) {
                                    if (info.pid == android.os.Process.myPid()) {
                                        processName = info.processName
                                        break
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // process name stays unknown; the WebView suffix is then skipped
                        }
                        // The main process, whose name equals the package name, keeps the default
                        // WebView directory. Any other process uses its own name as the suffix: a
                        // process named pkg:ads gets suffix pkg:ads.
                        if (processName != null && application.getPackageName() != processName) {
                            WebView.setDataDirectorySuffix(processName)
                        }
                    }
                    // These singletons are replaced each time this branch runs, and all of them
                    // exist before MobileAds is started.
                    AdmobOpenAppManager.instance = AdmobOpenAppManager(application)
                    AdxOpenAppManager.instance = AdxOpenAppManager(application)
                    AdManagerHub.instance = AdManagerHub(application)
                    // MobileAds receives the Activity, not the Application. initTask is handed to
                    // its listener instead of being run here.
                    MobileAds.initialize(activity, InitializationListener(initTask))
                    MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
                }
            }
        }
    }
}

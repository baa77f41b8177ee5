package dispatch2

import android.app.Activity
import android.content.Context
import android.util.Pair
import androidx.lifecycle.k0_2
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.inmobi.media.b2_2
import com.inmobi.media.b9_2
import com.inmobi.media.c9_2
import com.inmobi.media.gb_2
import com.inmobi.media.gd_2
import com.inmobi.media.h9_2
import com.inmobi.media.k6_2
import com.inmobi.media.l9_2
import com.inmobi.media.n6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.my.target.da_2
import com.my.target.o5_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.j0_2
import com.vungle.ads.t1_2
import ads.AdController
import ads.AdManagerHub
import ads.AdRunnable
import ads.splash.SplashAds
import ads.splash.SplashCloseCallback
import ads.splash.SplashLoadCallback
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.PlayerMessage
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.interstitial.InterstitialImpl
import z6.p_2

/**
 * One Runnable class covers many unrelated tasks. kind selects the branch, and first and second
 * must match that branch's casts, or run() throws ClassCastException on whichever thread runs it.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> gb_2.a(first as gb_2, second as String)
            1 -> gd_2.a(first as gd_2, second)
            2 -> k6_2.a(first as k6_2, second as h9_2)
            3 -> l9_2.a(first as b9_2, second as c9_2)
            4 -> n6_2.a(first as n6_2, second as b2_2)
            5 -> {
                val listener = first as SdkInitializationListener
                val appId = second as String
                InMobiSdk.c(listener, appId)
            }
            6 -> LevelPlayNativeAd.d(first as LevelPlayNativeAd, second as AdInfo)
            7 -> com.monetization.ads.exo.drm.f_2.a_2.e(
                first as com.monetization.ads.exo.drm.f_2.a_2,
                second as com.monetization.ads.exo.drm.f_2
            )
            8 -> da_2.a(first as da_2, second as Context)
            9 -> o5_2.a(first as o5_2, second as Context)
            10 -> UnityAdsSDK.a(first as IUnityAdsTokenListener, second as String)
            11 -> Store.a(first as Int?, second as String)
            12 -> com.vungle.ads.internal.e_2.b(first as j0_2, second as t1_2)
            13 -> {
                val task = first as ca.a_2
                val request = second as Serializable
                ca.a_2.a(task, request)
            }
            14 -> {
                val method = first as ub.a_2.b_2
                val event = second as io.bidmachine.analytics.tracker.network.e_2
                ub.a_2.b_2.a(method, event)
            }
            15 -> ExoPlayerImplInternal.b(first as ExoPlayerImplInternal, second as PlayerMessage)
            16 -> MediaSourceList.a_2.a(first as MediaSourceList.a_2, second as Pair<*, *>)
            17 -> AudioRendererEventListener.EventDispatcher.b(
                first as AudioRendererEventListener.EventDispatcher,
                second as DecoderCounters
            )
            18 -> AudioRendererEventListener.EventDispatcher.f(
                first as AudioRendererEventListener.EventDispatcher,
                second as String
            )
            19 -> AudioRendererEventListener.EventDispatcher.i(
                first as AudioRendererEventListener.EventDispatcher,
                second as Exception
            )
            20 -> DrmSessionEventListener.EventDispatcher.b(
                first as DrmSessionEventListener.EventDispatcher,
                second as DrmSessionEventListener
            )
            21 -> OfflineLicenseHelper.b(first as OfflineLicenseHelper, second as p_2)
            22 -> AdsMediaSource.b(first as AdsMediaSource, second as AdsMediaSource.c_2)
            23 -> VideoRendererEventListener.EventDispatcher.j(
                first as VideoRendererEventListener.EventDispatcher,
                second as VideoSize
            )
            24 -> {
                // Because getAndSet is atomic, several dispatchers sharing one AtomicBoolean run
                // action exactly once between them, even across threads.
                val flag = first as AtomicBoolean
                val action = second as Runnable
                // Runs the action only the first time this is reached
                if (!flag.getAndSet(true)) {
                    action.run()
                }
            }
            // Splash flow. With a full splash ad, callback runs at once if the config is missing
            // or disabled or there are no units; otherwise it is passed to loadAd. Without one,
            // callback is reached only through the open-app callbacks.
            25 -> {
                val activity = first as Activity
                val callback = second as Runnable
                if (SplashAds.hasFullSplashAd(activity)) {
                    // The controller singleton is created once, with the first activity seen;
                    // later activities reuse that instance.
                    if (AdController.instance == null) {
                        AdController.instance = AdController(activity)
                    }
                    val controller = AdController.instance!!
                    // The !! asserts that the hub exists. It and both open-app managers are
                    // assigned in SdkInitTask, so running this before that throws
                    // NullPointerException.
                    AdManagerHub.instance!!
                    val admobManager = AdmobOpenAppManager.instance!!
                    val openAppLifecycle = k0_2.j
                    openAppLifecycle.g.c(admobManager)
                    val adxManager = AdxOpenAppManager.instance!!
                    openAppLifecycle.g.c(adxManager)
                    val manager = controller.unitManager
                    val preloadInterstitialManagement = controller.interstitialLoader
                    val configManager = manager.config
                    val config = configManager.getConfig()
                    if (config != null && configManager.isEnabled()) {
                        val placements = config.placements
                        val units = if (placements != null && placements.containsKey("full_splash")) {
                            placements["full_splash"]!!
                        } else {
                            null
                        }
                        // A missing or empty "full_splash" unit list lets the caller continue
                        // without an ad.
                        if (units == null) {
                            callback.run()
                        } else if (units.isEmpty()) {
                            callback.run()
                        } else {
                            // toMutableList always builds a new list, so changes loadAd makes
                            // don't touch the config's list.
                            manager.loadAd(
                                activity,
                                "full_splash",
                                units.toMutableList(),
                                preloadInterstitialManagement,
                                callback,
                                AdRunnable(0, null, activity)
                            )
                        }
                    } else {
                        callback.run()
                    }
                    // Runs on every full-splash path, even after callback has already run, and
                    // passes no load callback.
                    controller.loadOpenAd(null)
                } else {
                    if (AdController.instance == null) {
                        AdController.instance = AdController(activity)
                    }
                    val controller = AdController.instance!!
                    // Both open-app managers share one close callback wrapping the caller's
                    // callback.
                    val closeCallback = SplashCloseCallback(activity, callback)
                    AdManagerHub.instance!!
                    val admobManager = AdmobOpenAppManager.instance!!
                    admobManager.fullScreenCallback = closeCallback
                    val adxManager = AdxOpenAppManager.instance!!
                    adxManager.fullScreenCallback = closeCallback
                    controller.loadOpenAd(SplashLoadCallback(activity, callback))
                }
            }
            26 -> {
                val adParams = first as org.bidon.meta.impl.a_2
                val delegate = second as org.bidon.meta.impl.b_2
                val applicationContext = adParams.a.getApplicationContext()
                // Maps bidon's banner format to a Meta AdSize. Adaptive takes the 90 height on
                // tablets and the 50 height otherwise, so an adaptive banner on a phone gets
                // BANNER_HEIGHT_50.
                val n = when (adParams.b) {
                    BannerFormat.Banner -> AdSize.BANNER_320_50
                    BannerFormat.LeaderBoard -> AdSize.BANNER_HEIGHT_90
                    BannerFormat.MRec -> AdSize.RECTANGLE_HEIGHT_250
                    BannerFormat.Adaptive -> if (DeviceInfo.isTablet) AdSize.BANNER_HEIGHT_90 else AdSize.BANNER_HEIGHT_50
                    else -> throw NoWhenBranchMatchedException()
                }
                val placementId = adParams.c
                val adView = AdView(applicationContext, placementId, n)
                // Stored before loadAd, so the view is already on the delegate when any listener
                // callback fires.
                delegate.c = adView
                adView.loadAd(
                    adView.buildLoadAdConfig()
                        .withAdListener(org.bidon.meta.impl.c_2(adParams, delegate))
                        .withBid(adParams.d)
                        .build()
                )
            }
            else -> InterstitialImpl.a(first as InterstitialImpl, second as Activity)
        }
    }
}

package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.webkit.ValueCallback

import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.Appodeal
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.common.collect.ImmutableList
import com.inmobi.media.f2_2
import com.inmobi.media.h2_2
import com.inmobi.media.ld_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.ma_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.my.target.l6_2
import com.my.target.nativeads.banners.NativeBanner
import com.my.target.w9_2
import com.my.tracker.campaign.CampaignService
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.load.`d_2$a`

import io.bidmachine.AdsFormat
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.source.MediaSource

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.logs.analytic.AdValue
import org.json.JSONObject

import tl.`h_2$a_2$a`

import ads2.AppodealBanner
import ads2.InterstitialCallbackRegistry
import app.ads2.DialogCallback
import app.ads2.ResultCallback
import app.ads2.ShowablePresenter

/**
 * Runs one of several fixed calls picked by taskId, with up to three untyped arguments. Each
 * branch casts its arguments to the types it needs, so a wrong argument fails with an exception on
 * the thread that runs this, not at construction.
 */
class TaskRunnable2(
    val taskId: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?
) : Runnable {

    /**
     * Every branch makes exactly one call. Any taskId outside 0 to 25, negatives included, falls
     * through to the else branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The casts on param1 and param3 only check their types; the values are not used
                // afterwards.
                param1 as QueryInterceptorDatabase
                val query = param2 as r1.e_2
                param3 as QueryInterceptorProgram
                query.e()
                throw NullPointerException()
            }

            1 -> {
                // param3 is passed through without a cast, so any value, null included, reaches
                // the call.
                ApsAsyncUtil.a(
                    param1 as ApsAsyncUtil.ApsExecutionListener,
                    param2 as ApsResult,
                    param3
                )
            }

            2 -> {
                com.applovin.impl.adview.l_2.d(
                    param1 as com.applovin.impl.adview.l_2,
                    param2 as com.applovin.impl.sdk.ad.e_2,
                    param3 as androidx.browser.customtabs.h_2
                )
            }

            3 -> {
                com.applovin.impl.mediation.g_2.r(
                    param1 as com.applovin.impl.mediation.g_2,
                    param2 as String,
                    param3 as Runnable
                )
            }

            4 -> {
                com.applovin.impl.mediation.g_2.a(
                    param1 as com.applovin.impl.mediation.g_2,
                    param2 as MaxAdapterResponseParameters,
                    param3 as Activity
                )
            }

            5 -> {
                com.applovin.impl.mediation.g_2.f(
                    param1 as com.applovin.impl.mediation.g_2,
                    param2 as com.applovin.impl.mediation.b.a_2,
                    param3 as Runnable
                )
            }

            6 -> {
                com.applovin.impl.sdk.utils.l_2.l(
                    param1 as AppLovinAdViewEventListener,
                    param2 as AppLovinAd,
                    param3 as AppLovinAdView
                )
            }

            7 -> {
                // Both casts run before param3 is cast inside the call, so a bad param1 or param2
                // fails first.
                val helper = param1 as OfflineLicenseHelper
                val holder = param2 as z6.p_2
                OfflineLicenseHelper.c(
                    helper,
                    param3 as DrmSession,
                    holder
                )
            }

            8 -> {
                com.inmobi.ads.controllers.a_2.a(
                    param1 as com.inmobi.ads.controllers.a_2,
                    param2 as Function0<*>,
                    param3 as Function1<*, *>
                )
            }

            9 -> {
                h2_2.b_2.a(
                    param1 as f2_2,
                    param2 as h2_2.b_2,
                    param3 as Handler
                )
            }

            // These casts are non-null, so a null JSONObject or Error fails the cast instead of
            // reaching ld_2.b.
            10 -> {
                ld_2.b(
                    param1 as InMobiUnifiedIdInterface,
                    param2 as JSONObject,
                    param3 as Error
                )
            }

            11 -> {
                (param1 as ma_2).G(
                    param2 as AdapterNativeAdData,
                    param3 as AdapterNativeAdViewBinder
                )
            }

            12 -> {
                l6_2.a(
                    param1 as String,
                    param2 as NativeBanner,
                    param3 as Context
                )
            }

            13 -> {
                w9_2.a(
                    param1 as w9_2,
                    param2 as String,
                    param3 as Context
                )
            }

            14 -> {
                CampaignService.a(
                    param1 as CampaignService,
                    param2 as String,
                    param3 as Runnable
                )
            }

            15 -> {
                SdkProperties.a(
                    param1 as IUnityAdsInitializationListener,
                    param2 as UnityAds.UnityAdsInitializationError,
                    param3 as String
                )
            }

            16 -> {
                WebView.a(
                    param1 as WebView,
                    param2 as String,
                    param3 as ValueCallback<String>
                )
            }

            17 -> {
                `d_2$a`.b(
                    param1 as com.vungle.ads.internal.load.d_2,
                    param2 as z9.k_2,
                    param3 as com.vungle.ads.internal.network.d_2
                )
            }

            18 -> {
                val instance = param1 as io.bidmachine.ads.networks.gam.e_2.b_2
                val params = param2 as io.bidmachine.ads.networks.gam.e_2.c_2
                io.bidmachine.ads.networks.gam.e_2.b_2.a(
                    instance,
                    param3 as AdsFormat,
                    params
                )
            }

            19 -> {
                io.bidmachine.media3.exoplayer.z_2.a(
                    param1 as io.bidmachine.media3.exoplayer.z_2,
                    param2 as ImmutableList.a_2<*>,
                    param3 as MediaSource.MediaPeriodId
                )
            }

            20 -> {
                AudioRendererEventListener.EventDispatcher.c(
                    param1 as AudioRendererEventListener.EventDispatcher,
                    param2 as Format,
                    param3 as DecoderReuseEvaluation
                )
            }

            21 -> {
                DrmSessionEventListener.EventDispatcher.c(
                    param1 as DrmSessionEventListener.EventDispatcher,
                    param2 as DrmSessionEventListener,
                    param3 as Exception
                )
            }

            22 -> {
                // Unlike task 7, the helper is passed last and the holder first. Keep this
                // argument order if either call changes.
                val helper = param1 as io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
                io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper.c(
                    param2 as z6.p_2,
                    param3 as io.bidmachine.media3.exoplayer.drm.DrmSession,
                    helper
                )
            }

            23 -> {
                AppodealBanner.showWhenLoaded(
                    param1 as AppodealBanner,
                    param2 as Activity,
                    param3 as ResultCallback
                )
            }

            24 -> {
                val pbid = param1 as String
                // listener may be null. In that case the pending entry is still looked up, but no
                // callback is made.
                val listener = param2 as DialogCallback?
                val ad = param3 as ShowablePresenter
                // Nothing is reported unless the registry still returns an entry for pbid when
                // this runs.
                if (InterstitialCallbackRegistry.takePending(pbid) != null) {
                    // The ad counts as loaded only if Appodeal reports type 3 loaded at this
                    // moment. Otherwise the listener gets "Timeout" instead.
                    if (Appodeal.isLoaded(3)) {
                        listener?.onLoaded(ad)
                    } else {
                        listener?.onMessage("Timeout")
                    }
                }
            }

            25 -> {
                `BannerManager$showAd$1$1`.d(
                    param1 as BannerManager,
                    param2 as Ad,
                    param3 as AdValue
                )
            }

            else -> {
                // This branch also catches every unlisted id, so a mistyped taskId surfaces here
                // as a failed cast.
                val invocation = param1 as `h_2$a_2$a`
                val outer = param2 as tl.d_2
                val throwable = param3 as Throwable
                // this$0 is the enclosing instance of the inner class held in param1. It is passed
                // along with the throwable.
                outer.a(invocation.`this$0`, throwable)
            }
        }
    }
}

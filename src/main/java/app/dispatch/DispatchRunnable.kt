package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.ValueCallback

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.appodeal.ads.Appodeal
import com.facebook.ads.AudienceNetworkAds
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.pc_2
import com.inmobi.media.rc_2
import com.my.target.common.MyTargetConfig
import com.my.target.l6_2
import com.my.target.n1_2
import com.my.target.nativeads.banners.NativePromoBanner

import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.InitializeListener
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource

import java.util.concurrent.atomic.AtomicBoolean

import ads2.AppodealBanner
import ads2.AppodealNativeAd
import ads2.NativeCallbackRegistry
import app.ads2.AdLoadListener
import app.ads2.ResultCallback

/**
 * Same scheme as TaskRunnable2, but with a separate id table. Ids 0 to 24 are explicit here, and
 * anything else goes to the native-ad branch.
 */
class DispatchRunnable(
    val taskId: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                param1 as QueryInterceptorDatabase
                // param1 and param3 are cast only to check their types; only query is used.
                val query = param2 as r1.e_2
                param3 as QueryInterceptorProgram
                query.e()
                throw NullPointerException()
            }

            1 -> {
                ApsAdViewImpl.d(
                    param1 as ApsAdViewImpl,
                    param2 as String,
                    param3 as ValueCallback<String>
                )
            }

            2 -> {
                // param3 is forwarded uncast, so null or any type reaches the listener.
                ApsAsyncUtil.a(
                    param1 as ApsAsyncUtil.ApsExecutionListener,
                    param2 as ApsResult,
                    param3
                )
            }

            3 -> {
                com.applovin.exoplayer2.b.g_2.a_2.g(
                    param1 as com.applovin.exoplayer2.b.g_2.a_2,
                    param2 as com.applovin.exoplayer2.v_2,
                    param3 as com.applovin.exoplayer2.c.h_2
                )
            }

            4 -> {
                com.applovin.impl.adview.l_2.f(
                    param1 as com.applovin.impl.adview.l_2,
                    param2 as List<*>,
                    param3 as androidx.browser.customtabs.h_2
                )
            }

            5 -> {
                MaxAdViewImpl.l(
                    param1 as MaxAdViewImpl,
                    param2 as com.applovin.impl.mediation.ads.a_2.a_3,
                    param3 as com.applovin.impl.mediation.d_2.a_2
                )
            }

            6 -> {
                com.applovin.impl.privacy.a.c_2.e(
                    param1 as com.applovin.impl.privacy.a.c_2,
                    param2 as Activity,
                    param3 as com.applovin.impl.privacy.a.c_2.b_2
                )
            }

            7 -> {
                com.applovin.impl.sdk.a.b_2.d(
                    param1 as com.applovin.impl.sdk.a.b_2,
                    param2 as String,
                    param3 as Runnable
                )
            }

            8 -> {
                com.applovin.impl.sdk.b.b_2.d(
                    param1 as com.applovin.impl.sdk.b.b_2,
                    param2 as com.applovin.impl.sdk.ad.e_2,
                    param3 as Runnable
                )
            }

            9 -> {
                val adapter = param1 as com.appodeal.ads.adapters.meta.d_2
                // The list cast is unchecked at runtime. A wrong element type only fails when an
                // element is used.
                val loadingRequests = param2 as List<com.appodeal.ads.adapters.meta.d_2.a_2>
                val initResult = param3 as AudienceNetworkAds.InitResult

                // Every request gets exactly one outcome from the same init result. An empty list
                // makes no calls.
                for (loadingRequest in loadingRequests) {
                    if (initResult.isSuccess) {
                        loadingRequest.b()
                    } else {
                        loadingRequest.a()
                    }
                }
                // Removal runs after all callbacks, so the requests are still in adapter.a while
                // their callbacks run. The lock is the class object, so only code locking on that
                // same object is kept out.
                synchronized(com.appodeal.ads.adapters.meta.d_2::class.java) {
                    // removeAll drops every element equal to one in loadingRequests, duplicates
                    // included.
                    adapter.a.removeAll(loadingRequests)
                }
            }

            10 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    param1 as MediaSourceEventListener.EventDispatcher,
                    param2 as MediaSourceEventListener,
                    param3 as MediaLoadData
                )
            }

            11 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    param1 as VideoRendererEventListener.EventDispatcher,
                    param2 as Format,
                    param3 as DecoderReuseEvaluation
                )
            }

            12 -> {
                val moduleManager = param1 as j8.i_2
                val intent = param2 as Intent
                val source = param3 as TaskCompletionSource<Any?>
                // Reads the static field so the class is initialised first.
                j8.i_2.g
                // The finally block completes the source even when c throws. The exception still
                // propagates after setResult. If the source was already completed elsewhere,
                // setResult itself throws.
                try {
                    moduleManager.c(intent)
                } finally {
                    source.setResult(null)
                }
            }

            13 -> {
                pc_2.b(
                    param1 as String,
                    param2 as Map<*, *>,
                    param3 as rc_2
                )
            }

            14 -> {
                com.monetization.ads.exo.drm.f_2.a_2.c(
                    param1 as com.monetization.ads.exo.drm.f_2.a_2,
                    param2 as com.monetization.ads.exo.drm.f_2,
                    param3 as Exception
                )
            }

            15 -> {
                com.my.target.l_2.d(
                    param1 as com.my.target.l_2,
                    param2 as com.my.target.q_2,
                    param3 as com.my.target.m_2
                )
            }

            16 -> {
                l6_2.a(
                    param1 as String,
                    param2 as NativePromoBanner,
                    param3 as Context
                )
            }

            17 -> {
                n1_2.b(
                    param1 as n1_2,
                    param2 as MyTargetConfig,
                    param3 as Context
                )
            }

            18 -> {
                io.bidmachine.j_2.b(
                    param1 as Context,
                    param2 as AnalyticsConfig,
                    param3 as InitializeListener
                )
            }

            19 -> {
                io.bidmachine.ads.networks.gam.i_2.a(
                    param1 as io.bidmachine.ads.networks.gam.i_2,
                    param2 as Context,
                    param3 as io.bidmachine.ads.networks.gam.u_2
                )
            }

            20 -> {
                val helper = param1 as OfflineLicenseHelper
                // The helper goes last and the holder first, matching TaskRunnable2 task 22.
                OfflineLicenseHelper.e(
                    param2 as z6.p_2,
                    param3 as DrmSession,
                    helper
                )
            }

            21 -> {
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.d(
                    param1 as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher,
                    param2 as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener,
                    param3 as io.bidmachine.media3.exoplayer.source.MediaLoadData
                )
            }

            22 -> {
                ServerSideAdInsertionMediaSource.a(
                    param1 as ServerSideAdInsertionMediaSource,
                    param2 as com.google.common.collect.f_2<*>,
                    param3 as Timeline
                )
            }

            23 -> {
                // Several runnables sharing one AtomicBoolean run their callbacks at most once in
                // total. Only the first to flip it from false to true proceeds.
                val completed = param1 as AtomicBoolean
                val onSuccess = param2 as Runnable?
                val onError = param3 as Runnable?
                if (completed.compareAndSet(false, true)) {
                    // Both callbacks run when both are non-null, onSuccess first.
                    onSuccess?.run()
                    onError?.run()
                }
            }

            24 -> {
                AppodealBanner.showWhenLoaded(
                    param1 as AppodealBanner,
                    param2 as Activity,
                    param3 as ResultCallback
                )
            }

            else -> {
                // This is the default branch, so any id other than 0 to 24 must carry a String, a
                // listener and an AppodealNativeAd.
                val pbid = param1 as String
                val listener = param2 as AdLoadListener?
                val ad = param3 as AppodealNativeAd
                // Nothing is reported unless the registry still returns an entry for pbid. A null
                // listener gets no callback either way.
                if (NativeCallbackRegistry.takePending(pbid) != null) {
                    // Success requires Appodeal to report type 512 loaded right now. Otherwise the
                    // listener gets "Timeout".
                    if (Appodeal.isLoaded(512)) {
                        listener?.onAdLoaded(ad)
                    } else {
                        listener?.onAdFailed("Timeout")
                    }
                }
            }
        }
    }
}

/*
 * Runs one of many callbacks chosen by an integer code, so one Runnable type can be posted to a
 * handler or executor for any of them. The constructor stores the code and two untyped values.
 * run() casts target and argument to the types its branch expects, then passes them to a static
 * method on some SDK class. Most branches use nullable casts, so null passes through, but a
 * non-null value of the wrong type throws ClassCastException. Any kind not matched by 0 through
 * 28, including negative values, falls to the last branch.
 */
package dispatch

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView

import androidx.profileinstaller.ProfileInstallerInitializer

import app.dispatch.QueryInterceptorDatabase

import com.applovin.exoplayer2.l.w_2
import com.applovin.impl.adview.s_2
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxError
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.appodeal.ads.f4_2
import com.appodeal.ads.l2_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.w1_2
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.a1_2
import com.inmobi.media.e5_2
import com.inmobi.media.e9
import com.inmobi.media.f2_2
import com.inmobi.media.gb_2
import com.inmobi.media.h2_2
import com.inmobi.media.vc_2

import java.util.Random

/**
 * run() reads kind and nothing else picks the behavior; target and argument mean something only
 * for the branch that kind selects.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // This branch ignores target and does no work itself; it only schedules a ContextTask
            // that carries the context.
            0 -> {
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    // On API 28 and above the main-looper handler comes from
                    // ProfileInstallerInitializer's helper; older versions build a plain Handler
                    // on the same looper, so in both cases the delayed task runs on the main
                    // thread.
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // max(1000, 1) is always 1000, so nextInt yields 0 to 999; adding 5000 gives a
                // delay from 5000 to 5999 ms, for example a draw of 250 posts after 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                // Runs after a randomized delay of at least five seconds.
                handler.postDelayed(ContextTask(context, 0), (nextInt + 5000).toLong())
            }
            1 -> {
                // Both casts are non-null, so a null or mistyped target or argument fails at the
                // cast itself.
                target as QueryInterceptorDatabase
                argument as String
                // This path always fails.
                throw NullPointerException()
            }
            // Branches 2 through 17 each forward the pair to one static method in the com.applovin
            // packages, in target-then-argument order; the casts fix the parameter types that
            // method takes.
            2 -> com.applovin.exoplayer2.b.g_2.a_2.c(target as com.applovin.exoplayer2.b.g_2.a_2?, argument as com.applovin.exoplayer2.c.e_2?)
            3 -> com.applovin.exoplayer2.d.g_2.a_2.f(target as com.applovin.exoplayer2.d.g_2.a_2?, argument as com.applovin.exoplayer2.d.g_2?)
            4 -> w_2.a(target as w_2?, argument as w_2.b_2?)
            5 -> com.applovin.impl.adview.b_2.p(target as com.applovin.impl.adview.b_2?, argument as WebView?)
            6 -> com.applovin.impl.adview.l_2.e(target as com.applovin.impl.adview.l_2?, argument as ComponentName?)
            7 -> s_2.c(target as s_2?, argument as AppLovinAd?)
            8 -> com.applovin.impl.mediation.d.a_2.c(target as com.applovin.impl.mediation.d.a_2?, argument as com.applovin.impl.mediation.b.f_2?)
            9 -> com.applovin.impl.mediation.d.f_2.i(target as com.applovin.impl.mediation.d.f_2?, argument as MaxError?)
            10 -> com.applovin.impl.mediation.debugger.ui.b.a_2.b(target as com.applovin.impl.mediation.debugger.ui.b.a_2?, argument as Context?)
            11 -> com.applovin.impl.sdk.a.b_2.c(target as com.applovin.impl.sdk.a.b_2?, argument as WebView?)
            12 -> com.applovin.impl.sdk.nativeAd.e_2.c(target as com.applovin.impl.sdk.nativeAd.e_2?, argument as AppLovinNativeAdImpl?)
            13 -> ImageViewUtils.b(target as ImageView?, argument as Bitmap?)
            14 -> com.applovin.impl.sdk.utils.l_2.v(target as AppLovinAdVideoPlaybackListener?, argument as AppLovinAd?)
            15 -> com.applovin.impl.sdk.utils.l_2.u(target as AppLovinAdDisplayListener?, argument as String?)
            16 -> com.applovin.impl.sdk.utils.l_2.G(target as AppLovinNativeAdLoadListener?, argument as AppLovinError?)
            17 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(target as NimbusMediationAdapter.NimbusAdapterAdViewListener?, argument as AppLovinAd?)
            18 -> {
                // target must be castable to both w1_2.a_2 and l2_2; only the second cast is used,
                // to hand LoadingError.IncorrectAdunit to its callback.
                val loader = target as w1_2.a_2
                val handler = f4_2.a
                // This renames whatever thread runs the task, and the new name stays after run()
                // returns.
                Thread.currentThread().name = "ApdAdObjectLoadAbort"
                val error = LoadingError.IncorrectAdunit
                (loader as l2_2).a.a(error)
            }
            // Branches 19 through 21 forward to Criteo and ExoPlayer listener dispatchers in the
            // same target-then-argument order.
            19 -> CriteoNativeLoader.a(target as CriteoNativeLoader?, argument as CriteoNativeAd?)
            20 -> AudioRendererEventListener.EventDispatcher.i(target as AudioRendererEventListener.EventDispatcher?, argument as DecoderCounters?)
            21 -> VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher?, argument as Exception?)
            // Branches 22 through 28 and the fallback forward to InMobi classes; 22 and 23 call
            // different methods on the same controller type, and only kind decides which one runs.
            22 -> com.inmobi.ads.controllers.a_2.c(target as com.inmobi.ads.controllers.a_2?, argument as gb_2?)
            23 -> com.inmobi.ads.controllers.a_2.a(target as com.inmobi.ads.controllers.a_2?, argument as vc_2?)
            24 -> com.inmobi.ads.controllers.c_2.A(target as com.inmobi.ads.controllers.c_2?, argument as AdMetaInfo?)
            25 -> com.inmobi.ads.controllers.e_2.j(target as com.inmobi.ads.controllers.e_2?, argument as String?)
            26 -> com.inmobi.ads.controllers.e_2.t(target as com.inmobi.ads.controllers.e_2?, argument as InMobiAdRequestStatus?)
            27 -> a1_2.b(target as com.inmobi.media.g_2?, argument as String?)
            28 -> e9.C(target as e9?, argument as AdMetaInfo?)
            else -> h2_2.a(target as f2_2?, argument as e5_2?)
        }
    }
}

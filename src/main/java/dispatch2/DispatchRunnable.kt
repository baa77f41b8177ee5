/*
 * Defers one two-argument call. commandsList picks the branch, receiver and argument are cast to
 * the types that branch needs, and run performs the call on whatever thread executes it. Codes 0
 * through 28 have their own branches, and every other value reaches the final one. Most branches
 * forward both objects to a static SDK method. A few do the work inline, such as running a task
 * and then passing its latch on, evaluating script text, or attaching views.
 */
package dispatch2

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.widget.ImageView

import com.inmobi.media.b8_2
import com.inmobi.media.de_2
import com.inmobi.media.g6_2
import com.inmobi.media.pb_2
import com.inmobi.media.rb_2
import com.ironsource.ld_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.yc_2
import com.my.target.m2_2
import com.my.tracker.MyTracker
import com.my.tracker.obfuscated.p_2
import com.my.tracker.obfuscated.u_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.j0_2
import com.vungle.ads.q_2
import com.vungle.ads.t0_2
import com.vungle.ads.t1_2

import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.offline.DownloadHelper

import java.util.concurrent.CountDownLatch

/**
 * The fields are set once and read on each run, so running the same instance twice repeats the
 * call.
 */
class DispatchRunnable(
    @JvmField val commandsList: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * A receiver or argument of the wrong type throws ClassCastException here inside run, not at
     * construction.
     */
    override fun run() {
        when(commandsList) {

            0-> com.inmobi.media.b8_2.a(receiver as b8_2, argument as de_2)
            1-> com.inmobi.media.g6_2.b(receiver as g6_2, argument as String)
            2-> com.inmobi.media.pb_2.a(receiver as pb_2, argument as rb_2)

            // The receiver runs to completion before the latch is handed to LatchRunnable with
            // code 7. Whatever that does with the latch happens only after the task finishes.
            3 -> {
                val runnable = receiver as Runnable
                val latch = argument as CountDownLatch
                runnable.run()
                LatchRunnable(latch, 7).run()
            }

            4 -> {
                receiver as ld_2
                argument as String
                // The argument is prefixed with the javascript: scheme, so loadUrl on the
                // receiver's c field treats it as script text rather than a page address.
                receiver.c.loadUrl("javascript:${argument}")
            }

            5-> com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd.f(receiver as LevelPlayNativeAd, argument as com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo)

            6 -> {
                // The message is built from the argument string together with controller.r(), then
                // passed to the controller's U field.
                val controller = receiver as com.ironsource.sdk.controller.v_2
                val message = com.ironsource.sdk.controller.m_2.b_2(argument as String, controller.r()).a()
                controller.U.a(message)
            }

            7 -> {
                receiver as yc_2
                argument as TestSuiteActivity

                // The order matters: view d goes into c first, then c goes into the activity's
                // container. If c is null, the first step is skipped.
                receiver.c?.addView(receiver.d)
                argument.getContainer().addView(receiver.c)
            }

            8-> com.monetization.ads.exo.drm.f_2.a_2.a(receiver as com.monetization.ads.exo.drm.f_2.a_2, argument as com.monetization.ads.exo.drm.f_2)
            9-> com.my.target.m2_2.a(receiver as m2_2, argument as Context)
            10-> com.my.target.t5_2.d_2.a(receiver as com.my.target.t5_2.d_2, argument as String)
            11-> com.my.target.z4.a(receiver as com.my.target.z4, argument as Context)

            12-> com.my.tracker.obfuscated.p_2.u(receiver as p_2, argument as p_2.c_2)
            13-> com.my.tracker.obfuscated.p_2.p(receiver as p_2, argument as MyTracker.FlushListener)
            14-> com.my.tracker.obfuscated.u_2.b(receiver as u_2, argument as List<*>)

            15-> com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.a(receiver as BiddingBaseManager, argument as BiddingSignals)
            16-> com.vungle.ads.`q_2$a`.f(receiver as q_2, argument as t1_2)
            17-> com.vungle.ads.`t0_2$b`.c(receiver as t0_2, argument as t1_2)
            // Here receiver and argument are plain platform types, an ImageView and a Bitmap.
            18-> com.vungle.ads.`t0_2$c`.a(receiver as ImageView, argument as Bitmap)

            19 -> {
                val target = receiver as com.vungle.ads.internal.e_2
                // Unlike the other branches, this static call takes the argument first and the
                // receiver second.
                com.vungle.ads.internal.e_2.d(argument as j0_2, target)
            }

            20-> com.vungle.ads.internal.load.c_2.a(receiver as c_2, argument as com.vungle.ads.internal.load.a_2)
            21-> com.vungle.ads.internal.network.e_2.c(receiver as com.vungle.ads.internal.network.e_2, argument as String)

            22-> io.bidmachine.media3.exoplayer.MediaSourceList.a_2.c(receiver as MediaSourceList.a_2, argument as Pair<*, *>)
            23-> io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.e(receiver as AudioRendererEventListener.EventDispatcher, argument as Exception)
            24-> io.bidmachine.media3.exoplayer.audio.DefaultAudioSink.a(receiver as android.media.AudioTrack, argument as io.bidmachine.media3.common.util.ConditionVariable)
            25-> io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.d(receiver as DrmSessionEventListener.EventDispatcher, argument as DrmSessionEventListener)
            26-> io.bidmachine.media3.exoplayer.offline.DownloadHelper.g(receiver as DownloadHelper, argument as DownloadHelper.Callback)
            27-> io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource.c(receiver as io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource, argument as io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource.c_2)
            28-> io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource.c_2.a(receiver as io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource.c_2, argument as io.bidmachine.media3.common.AdPlaybackState)
            else -> io.bidmachine.rendering.ad.view.AdView.m(receiver as io.bidmachine.rendering.ad.view.AdView, argument as io.bidmachine.rendering.internal.view.e_2)
        }
    }
}

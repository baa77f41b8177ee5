/*
 * Defers a single call on a stored target object. commandList, fixed at construction, selects
 * which third-party SDK method run invokes, and target is cast to the type that method expects.
 * Codes 0 through 28 each map to one call, and any other value falls to the last branch. A target
 * of the wrong type makes the cast throw ClassCastException when run executes, not when the object
 * is built.
 */
package dispatch2

import com.inmobi.media.j9
import com.inmobi.media.l0_2
import com.inmobi.media.m1_2
import com.inmobi.media.n6_2
import com.inmobi.media.o8_2
import com.inmobi.media.s0_2
import com.inmobi.media.w7_2
import com.ironsource.ma_2
import com.ironsource.y7_2
import com.my.tracker.campaign.CampaignService
import com.my.tracker.obfuscated.c_2
import com.my.tracker.obfuscated.d0_2
import com.my.tracker.obfuscated.w_2
import com.unity3d.services.banners.BannerView
import com.yandex.div.core.view2.DivVisibilityActionTracker

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher
import io.bidmachine.media3.exoplayer.source.h_2
import io.bidmachine.media3.ui.LegacyPlayerControlView
import io.bidmachine.media3.ui.j_2

import java.lang.ref.WeakReference

/**
 * Both fields are JvmField, so Java callers read them directly. The object holds no other state,
 * and running it again repeats the call.
 */
class CallbackRunnable(
    @JvmField val target: Any?,
    @JvmField val commandList: Int
): Runnable {

    override fun run() {
        // Most branches pass target to a static method of its own class. Codes 8, 9, 11 and 28
        // instead call an instance method on it, such as stopSelf on a service or hide on a player
        // control view.
        when(commandList) {

            0 -> com.inmobi.media.j9.b(target as j9)
            1 -> com.inmobi.media.`l0_2$c`.a(target as l0_2)
            2 -> com.inmobi.media.m1_2.d(target as m1_2)
            3 -> com.inmobi.media.n6_2.b(target as n6_2)
            // Codes 4 and 5 take a List and a WeakReference rather than an SDK object, so the cast
            // accepts any target of those types.
            4 -> com.inmobi.media.o2_2.b_2.a(target as List<*>)
            5 -> com.inmobi.media.o8_2.b(target as WeakReference<*>)
            6 -> com.inmobi.media.s0_2.a(target as s0_2)
            7 -> com.inmobi.media.w7_2.a(target as w7_2)
            8 -> (target as y7_2).onUIReady()
            9 -> (target as ma_2).F()
            10 -> com.my.target.h0_2.a(target as com.my.target.h0_2)
            11 -> (target as CampaignService).stopSelf()
            12 -> com.my.tracker.obfuscated.a_2.d(target as com.my.tracker.obfuscated.a_2)
            13 -> com.my.tracker.obfuscated.c_2.b(target as c_2)
            14 -> com.my.tracker.obfuscated.d0_2.a(target as d0_2)
            15 -> com.my.tracker.obfuscated.w_2.c(target as w_2)
            16 -> com.unity3d.services.banners.BannerView.a(target as BannerView)
            17 -> com.vungle.ads.`a0_2$a`.f(target as com.vungle.ads.a0_2)
            18 -> com.yandex.div.core.view2.DivVisibilityActionTracker.a(target as DivVisibilityActionTracker)
            19 -> io.bidmachine.b_2.a(target as io.bidmachine.b_2)
            20 -> ub.a_2.a(target as ub.a_2)

            21 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q(target as DefaultAnalyticsCollector)
            22 -> io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager.f_2.a(target as DefaultDrmSession)
            23 -> io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper.b(target as HlsSampleStreamWrapper)
            24 -> io.bidmachine.media3.exoplayer.mediacodec.b_2.a(target as io.bidmachine.media3.exoplayer.mediacodec.b_2)
            25 -> io.bidmachine.media3.exoplayer.offline.DownloadHelper.e(target as DownloadHelper)
            26 -> io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher.c_2.a(target as RequirementsWatcher.c_2)
            27 -> io.bidmachine.media3.exoplayer.source.h_2.a(target as h_2)
            28 -> (target as LegacyPlayerControlView).hide()
            else -> io.bidmachine.media3.ui.j_2.h(target as j_2)
        }
    }
}

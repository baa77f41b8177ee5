/*
 * Bundles a numeric selector with a target and two arguments so that one Runnable class can stand
 * for many different deferred three-value calls. run reads kind and forwards all three stored
 * values to the matching private method, which casts them to the types that call needs and makes
 * the call. Casts happen only when run executes, not at construction, so a mismatched value fails
 * on the executing thread. Every selector outside 0..25 falls through to the response-callback
 * branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinPostbackListener
import com.appodeal.ads.f4_2
import com.appodeal.ads.l2_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.w1_2
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.common.util.BiConsumer
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.d6_2
import com.inmobi.media.g6_2
import com.inmobi.media.gb_2
import com.my.target.o5_2
import com.my.target.x2_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.yandex.mobile.ads.impl.ck0
import com.yandex.mobile.ads.impl.jr
import com.yandex.mobile.ads.impl.w00
import com.yandex.mobile.ads.impl.zs1

import config.ConfigContainer
import config.ConfigParameterHandler
import http.CallListener
import http.CallResponse
import http.ExecutorCallAdapter
import model.AdPlacement
import pending.PendingLicenseResult

import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource

import java.io.IOException

/**
 * Выполняет отложенную операцию, выбранную по [kind], над [target] с аргументами [arg1] и [arg2].
 */
class ArgRunnable constructor(
    val kind: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
) : Runnable {

    /**
     * Fixes kind to 18 and stores the message as arg1 and the error as arg2; run_18 swaps them
     * back, so this parameter order must stay matched to that branch.
     */
    constructor(target: LoadOperationState?, arg2: UnityAds.UnityAdsLoadError?, arg1: String?) :
        this(18, target, arg1, arg2)

    override fun run() {
        // Dispatch is by exact integer match: kind 7 reaches run_7, while 26, 99 or any negative
        // value all reach run_26.
        when (kind) {
            0 -> run_0(target, arg1, arg2)
            1 -> run_1(target, arg1, arg2)
            2 -> run_2(target, arg1, arg2)
            3 -> run_3(target, arg1, arg2)
            4 -> run_4(target, arg1, arg2)
            5 -> run_5(target, arg1, arg2)
            6 -> run_6(target, arg1, arg2)
            7 -> run_7(target, arg1, arg2)
            8 -> run_8(target, arg1, arg2)
            9 -> run_9(target, arg1, arg2)
            10 -> run_10(target, arg1, arg2)
            11 -> run_11(target, arg1, arg2)
            12 -> run_12(target, arg1, arg2)
            13 -> run_13(target, arg1, arg2)
            14 -> run_14(target, arg1, arg2)
            15 -> run_15(target, arg1, arg2)
            16 -> run_16(target, arg1, arg2)
            17 -> run_17(target, arg1, arg2)
            18 -> run_18(target, arg1, arg2)
            19 -> run_19(target, arg1, arg2)
            20 -> run_20(target, arg1, arg2)
            21 -> run_21(target, arg1, arg2)
            22 -> run_22(target, arg1, arg2)
            23 -> run_23(target, arg1, arg2)
            24 -> run_24(target, arg1, arg2)
            25 -> run_25(target, arg1, arg2)
            else -> run_26(target, arg1, arg2)
        }
    }

    private fun run_0(c: Any?, a1: Any?, a2: Any?) {
        c as QueryInterceptorDatabase
        a1 as String
        a2 as List<*>
        throw NullPointerException()
    }

    /**
     * Here and in most branches every cast is to a nullable type, so a null value reaches the
     * called method unchanged; run_9, run_12 and run_26 cast the target to a non-null type and
     * throw on null.
     */
    private fun run_1(c: Any?, a1: Any?, a2: Any?) = ApsAsyncUtil
        .a(c as ApsAsyncUtil.ApsExecutionListener?, a1 as ApsResult?, a2)

    /**
     * Most branches pass target, arg1 and arg2 in that order to a static helper; run_18 and run_24
     * are the ones that reorder them.
     */
    private fun run_2(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.mediation.d.b_2
        .c(c as com.applovin.impl.mediation.d.b_2?, a1 as com.applovin.impl.mediation.b.h_2?,
            a2 as com.applovin.impl.mediation.b.g_2.a_2?)

    private fun run_3(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.mediation.g_2
        .m(c as com.applovin.impl.mediation.g_2?, a1 as com.applovin.impl.mediation.b.a_2?, a2 as Activity?)

    private fun run_4(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.mediation.g_2
        .g(c as com.applovin.impl.mediation.g_2?, a1 as MaxAdapterResponseParameters?, a2 as Activity?)

    private fun run_5(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.privacy.a.i_2
        .c(c as com.applovin.impl.privacy.a.i_2?, a1 as com.applovin.impl.privacy.a.e_2?, a2 as Activity?)

    private fun run_6(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.sdk.a.b_2
        .a(c as com.applovin.impl.sdk.a.b_2?, a1 as View?, a2 as List<*>?)

    private fun run_7(c: Any?, a1: Any?, a2: Any?) = com.applovin.impl.sdk.network.f_2
        .e(c as com.applovin.impl.sdk.network.f_2?, a1 as com.applovin.impl.sdk.network.h_2?,
            a2 as AppLovinPostbackListener?)

    private fun run_8(c: Any?, a1: Any?, a2: Any?) = (a2 as ImageView?)
        .let { ImageViewUtils.g(c as com.applovin.impl.sdk.n_2?, a1 as Bitmap?, it) }

    /**
     * The target is checked as w1_2.a_2 and later cast to l2_2, so it must be a non-null instance
     * of both; the LoadingError is then handed to a.a.
     */
    private fun run_9(c: Any?, a1: Any?, a2: Any?) {
        c as w1_2.a_2?
        a2 as LoadingError?
        f4_2.a
        // The thread is renamed and not restored, so later work on a pooled thread keeps this name
        // until something else sets it.
        Thread.currentThread().name = "ApdAdObjectLoadAbort"
        (c as l2_2).a.a(a2)
    }

    private fun run_10(c: Any?, a1: Any?, a2: Any?) = AudioRendererEventListener.EventDispatcher
        .d(c as AudioRendererEventListener.EventDispatcher?, a1 as Format?, a2 as DecoderReuseEvaluation?)

    private fun run_11(c: Any?, a1: Any?, a2: Any?) = DrmSessionEventListener.EventDispatcher
        .e(c as DrmSessionEventListener.EventDispatcher?, a1 as DrmSessionEventListener?, a2 as Exception?)

    private fun run_12(c: Any?, a1: Any?, a2: Any?) {
        @Suppress("UNCHECKED_CAST")
        c as BiConsumer<String?, ConfigContainer?>
        a1 as String?
        a2 as ConfigContainer?
        ConfigParameterHandler.valuePattern
        // Name and container go to the consumer exactly as received and may be null; only the
        // consumer itself is cast to a non-null type.
        c.accept(a1, a2)
    }

    private fun run_13(c: Any?, a1: Any?, a2: Any?) = com.inmobi.ads.controllers.e_2
        .s(c as com.inmobi.ads.controllers.a_2?, a1 as com.inmobi.ads.controllers.e_2?,
            a2 as InMobiAdRequestStatus?)

    private fun run_14(c: Any?, a1: Any?, a2: Any?) = d6_2
        .a(c as d6_2?, a1 as gb_2?, a2 as Context?)

    private fun run_15(c: Any?, a1: Any?, a2: Any?) = g6_2
        .c(c as g6_2?, a1 as String?, a2 as String?)

    private fun run_16(c: Any?, a1: Any?, a2: Any?) = x2_2
        .e(c as x2_2?, a1 as o5_2?, a2 as Context?)

    private fun run_17(c: Any?, a1: Any?, a2: Any?) = com.my.tracker.obfuscated.b_2
        .c(c as com.my.tracker.obfuscated.b_2?, a1 as Exception?, a2 as List<*>?)

    /**
     * Swaps arg2 and arg1 back, so LoadOperationState.b gets the target, then the load error, then
     * the message.
     */
    private fun run_18(c: Any?, a1: Any?, a2: Any?) = LoadOperationState
        .b(c as LoadOperationState?, a2 as UnityAds.UnityAdsLoadError?, a1 as String?)

    private fun run_19(c: Any?, a1: Any?, a2: Any?) = com.vungle.ads.internal.downloader.b_2
        .a(c as com.vungle.ads.internal.downloader.b_2?, a1 as com.vungle.ads.internal.downloader.c_2?,
            a2 as com.vungle.ads.internal.downloader.a_2?)

    private fun run_20(c: Any?, a1: Any?, a2: Any?) = com.vungle.ads.internal.load.d_2.a
        .a(c as com.vungle.ads.internal.load.d_2?, a1 as Throwable?, a2 as AdPlacement?)

    private fun run_21(c: Any?, a1: Any?, a2: Any?) = ck0
        .b(c as ck0?, a1 as View?, a2 as ck0.a_2?)

    private fun run_22(c: Any?, a1: Any?, a2: Any?) = zs1.a_2
        .e(c as zs1.a_2?, a1 as w00?, a2 as jr?)

    private fun run_23(c: Any?, a1: Any?, a2: Any?) = io.bidmachine.ads.networks.gam.n_2
        .c(c as io.bidmachine.ads.networks.gam.n_2?, a1 as Activity?, a2 as io.bidmachine.ads.networks.gam.o_2?)

    /**
     * Passes the values in reverse: the pending result from arg2, then the DrmSession from arg1,
     * then the helper from target.
     */
    private fun run_24(c: Any?, a1: Any?, a2: Any?) = (c as OfflineLicenseHelper?)
        .let { OfflineLicenseHelper.d(a2 as PendingLicenseResult?, a1 as DrmSession?, it) }

    private fun run_25(c: Any?, a1: Any?, a2: Any?) = AdsMediaSource.b_2
        .b(c as AdsMediaSource.b_2?, a1 as MediaSource.MediaPeriodId?, a2 as IOException?)

    /**
     * Передаёт ответ слушателю, а если исходный вызов уже отменён, сообщает об ошибке.
     */
    private fun run_26(c: Any?, a1: Any?, a2: Any?) = (c as ExecutorCallAdapter.ExecutorCall.ResponseCallback).let {
        a1 as CallListener
        a2 as CallResponse?
        val call = it.`this$0`
        // Cancellation is checked when this runnable executes, not when the response arrived, so a
        // delegate canceled in between still yields onFailure with an IOException whose message is
        // Canceled instead of the response.
        if (call.delegate.isCanceled()) a1.onFailure(call, IOException("Canceled"))
        else a1.onResponse(call, a2)
    }

}

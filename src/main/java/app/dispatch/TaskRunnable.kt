/*
 * Pairs a target and a single argument with a selector so that one Runnable class can stand for
 * many deferred two-value calls. run matches kind against 0..28 and sends every other value to
 * run_29; each branch casts its values only when it executes. Most branches simply forward to a
 * static helper, but run_1 chains serial execution, run_14 takes down the view a renderer
 * currently shows, run_22 either queues or resolves a provider and run_23 delivers an event to the
 * subscriber held as a map key.
 */
package app.dispatch

import android.animation.Animator
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.View
import android.widget.RelativeLayout

import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinPostbackListener
import com.appodeal.ads.e3_2
import com.appodeal.ads.f1_2
import com.appodeal.ads.f4_2
import com.appodeal.ads.h0_2
import com.appodeal.ads.r3_2
import com.appodeal.ads.unified.UnifiedAd
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.w1_2
import com.appodeal.ads.w3_2
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.i8_2

import events.Event
import events.EventSubscriber
import inject.ValueProvider
import invalidation.InvalidationClient
import pending.PendingOperation
import providers.ProviderSet

import java.lang.ref.Reference
import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Выполняет отложенную операцию, выбранную по [kind], над [target] с аргументом [arg].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run_0(target, arg)
            1 -> run_1(target, arg)
            2 -> run_2(target, arg)
            3 -> run_3(target, arg)
            4 -> run_4(target, arg)
            5 -> run_5(target, arg)
            6 -> run_6(target, arg)
            7 -> run_7(target, arg)
            8 -> run_8(target, arg)
            9 -> run_9(target, arg)
            10 -> run_10(target, arg)
            11 -> run_11(target, arg)
            12 -> run_12(target, arg)
            13 -> run_13(target, arg)
            14 -> run_14(target, arg)
            15 -> run_15(target, arg)
            16 -> run_16(target, arg)
            17 -> run_17(target, arg)
            18 -> run_18(target, arg)
            19 -> run_19(target, arg)
            20 -> run_20(target, arg)
            21 -> run_21(target, arg)
            22 -> run_22(target, arg)
            23 -> run_23(target, arg)
            24 -> run_24(target, arg)
            25 -> run_25(target, arg)
            26 -> run_26(target, arg)
            27 -> run_27(target, arg)
            28 -> run_28(target, arg)
            else -> run_29(target, arg)
        }
    }

    private fun run_0(c: Any?, a: Any?) {
        c as InvalidationClient
        @Suppress("UNCHECKED_CAST")
        a as Array<String>
        val tableNames = a.copyOf()
        throw NullPointerException()
    }

    /**
     * The executor is cast before the task runs, so a wrong argument type fails without running
     * the task.
     */
    private fun run_1(c: Any?, a: Any?) = (c as Runnable)
        .let { a as SerialTaskExecutor
            // scheduleNext sits in finally so the queue advances even when the task throws; the
            // exception still propagates after the next task is scheduled.
            try {
                it.run()
            } finally {
                a.scheduleNext()
            }
        }

    /**
     * Most branches here cast both values to nullable types and forward them, target first, to a
     * static helper.
     */
    private fun run_2(c: Any?, a: Any?) = com.applovin.exoplayer2.b.g_2.a_2
        .e(c as com.applovin.exoplayer2.b.g_2.a_2?, a as Exception?)

    private fun run_3(c: Any?, a: Any?) = com.applovin.exoplayer2.b.g_2.a_2
        .d(c as com.applovin.exoplayer2.b.g_2.a_2?, a as String?)

    private fun run_4(c: Any?, a: Any?) = com.applovin.exoplayer2.d.g_2.a_2
        .a(c as com.applovin.exoplayer2.d.g_2.a_2?, a as com.applovin.exoplayer2.d.g_2?)

    private fun run_5(c: Any?, a: Any?) = com.applovin.exoplayer2.m.n_2.a_2
        .i(c as com.applovin.exoplayer2.m.n_2.a_2?, a as Exception?)

    private fun run_6(c: Any?, a: Any?) = com.applovin.exoplayer2.m.n_2.a_2
        .j(c as com.applovin.exoplayer2.m.n_2.a_2?, a as com.applovin.exoplayer2.c.e_2?)

    private fun run_7(c: Any?, a: Any?) = com.applovin.exoplayer2.m.n_2.a_2
        .f(c as com.applovin.exoplayer2.m.n_2.a_2?, a as String?)

    private fun run_8(c: Any?, a: Any?) = com.applovin.impl.adview.activity.b.f_2
        .r(c as com.applovin.impl.adview.activity.b.f_2?, a as String?)

    private fun run_9(c: Any?, a: Any?) = com.applovin.impl.adview.b_2
        .n(c as com.applovin.impl.adview.b_2?, a as AppLovinAd?)

    private fun run_10(c: Any?, a: Any?) = com.applovin.impl.adview.s_2
        .e(c as com.applovin.impl.adview.s_2?, a as Context?)

    private fun run_11(c: Any?, a: Any?) = AppLovinAdServiceImpl
        .a(c as AppLovinAdServiceImpl?, a as com.applovin.impl.adview.activity.b.a_2?)

    private fun run_12(c: Any?, a: Any?) = com.applovin.impl.sdk.m_2
        .d(c as com.applovin.impl.sdk.m_2?, a as String?)

    private fun run_13(c: Any?, a: Any?) = com.applovin.impl.sdk.utils.l_2
        .y(c as AppLovinPostbackListener?, a as String?)

    /**
     * Снимает текущий показанный баннер: отменяет отложенную задачу и анимацию, скрывает представление.
     */
    private fun run_14(c: Any?, a: Any?) = (c as h0_2)
        .let { renderer ->
            a as w3_2?
            h0_2.l
            // Exceptions thrown inside, such as a null arg reaching the !! or a failed cast of a
            // held object, are logged and not rethrown; the casts of c and a above run before the
            // try.
            try {
                f4_2.a
                // The thread keeps this name after the method returns.
                Thread.currentThread().name = "ApdViewRendererUnrender"
                // A null result from b means nothing is shown, so the method only logs a skip.
                val view = renderer.b.get() as View?
                if (view == null) {
                    Log.debug("ViewAdRenderer", "UnRender", "skip: no current ad view")
                } else {
                    // A pending hide task is removed from h0_2.l before the field is cleared, so
                    // it cannot fire after this unrender.
                    val hideTask: h0_2.d_2? = renderer.h
                    if (hideTask != null) {
                        h0_2.l.removeCallbacks(hideTask)
                        renderer.h = null
                    }
                    // arg must be non-null here; a null v skips the onHide notification but the
                    // view is still hidden.
                    val adObject: e3_2? = a!!.v as f1_2?
                    if (adObject != null) {
                        val unifiedObject: w1_2? = adObject.r
                        if (unifiedObject != null) {
                            // The unified object must be a p_2; onHide is sent only when its f
                            // field is set.
                            val unifiedAd: UnifiedAd? = (unifiedObject as com.appodeal.ads.p_2).f
                            unifiedAd?.onHide()
                        }
                    }
                    view.visibility = View.GONE
                    val animatorRef: Reference<*>? = renderer.g
                    // The animator is canceled only when the reference exists and still holds an
                    // object.
                    if (animatorRef != null && animatorRef.get() != null) {
                        (animatorRef.get() as Animator).cancel()
                    }
                    h0_2.i(view, true, true)
                }
            } catch (e : Exception) {
                Log.log(e)
            }
        }

    private fun run_15(c: Any?, a: Any?) = (c as r3_2)
        .let { a as JSONObject?
            f4_2.a
            Thread.currentThread().name = "ApdClickRequestSuccess"
            val listener: UnifiedAdCallbackClickTrackListener? = it.a
            // A null listener drops the success; the JSON body, possibly null, is passed
            // unchanged.
            listener?.onTrackSuccess(a)
        }

    private fun run_16(c: Any?, a: Any?) = SimpleBasePlayer
        .n(c as SimpleBasePlayer?, a as PendingOperation?)

    private fun run_17(c: Any?, a: Any?) = AudioRendererEventListener.EventDispatcher
        .e(c as AudioRendererEventListener.EventDispatcher?, a as DecoderCounters?)

    private fun run_18(c: Any?, a: Any?) = NetworkTypeObserver
        .a(c as NetworkTypeObserver?, a as NetworkTypeObserver.Listener?)

    private fun run_19(c: Any?, a: Any?) = VideoRendererEventListener.EventDispatcher
        .f(c as VideoRendererEventListener.EventDispatcher?, a as VideoSize?)

    private fun run_20(c: Any?, a: Any?) = VideoRendererEventListener.EventDispatcher
        .c(c as VideoRendererEventListener.EventDispatcher?, a as DecoderCounters?)

    private fun run_21(c: Any?, a: Any?) = SphericalGLSurfaceView
        .b(c as SphericalGLSurfaceView?, a as SurfaceTexture?)

    /**
     * Пока значения не получены, провайдер ставится в очередь, иначе сразу добавляется его значение.
     */
    private fun run_22(c: Any?, a: Any?) = (c as ProviderSet)
        .let {
            a as ValueProvider?
            synchronized(it) {
                if (it.resolvedValues == null) {
                    // While values are unresolved the provider itself is queued, null included.
                    it.pendingProviders.add(a)
                } else {
                    // Once values exist the provider is called at once and only its result is
                    // stored; this path requires a non-null provider.
                    it.resolvedValues!!.add(a!!.get())
                }
            }
        }

    private fun run_23(c: Any?, a: Any?) = (c as Map.Entry<*, *>)
        .let {
            // The entry's key is the subscriber and its value is not used; the event, possibly
            // null, goes to onEvent.
            a as Event?
            (it.key as EventSubscriber).onEvent(a)
        }

    private fun run_24(c: Any?, a: Any?) = com.inmobi.ads.controllers.a_2
        .a(c as com.inmobi.ads.controllers.a_2?, a as JSONObject?)

    /**
     * Here the target is an i8_2 and the controller arrives as the argument.
     */
    private fun run_25(c: Any?, a: Any?) = com.inmobi.ads.controllers.a_2.e
        .a(c as i8_2?, a as com.inmobi.ads.controllers.a_2?)

    private fun run_26(c: Any?, a: Any?) = com.inmobi.ads.controllers.a_2.k
        .b(c as com.inmobi.ads.controllers.a_2?, a as WeakReference<*>?)

    private fun run_27(c: Any?, a: Any?) = com.inmobi.ads.controllers.b_2
        .a(c as com.inmobi.ads.controllers.b_2?, a as RelativeLayout?)

    private fun run_28(c: Any?, a: Any?) = com.inmobi.ads.controllers.e_2
        .o(c as com.inmobi.ads.controllers.e_2?, a as AdMetaInfo?)

    private fun run_29(c: Any?, a: Any?) = com.inmobi.ads.controllers.e_2
        .v(c as com.inmobi.ads.controllers.e_2?, a as com.inmobi.ads.banner.a_2?)

}

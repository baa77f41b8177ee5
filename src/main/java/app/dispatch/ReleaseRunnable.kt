/*
 * Wraps one target and a selector so a single Runnable class can stand for many deferred
 * single-object operations. run matches kind against 0..28 and sends the target to the matching
 * private method; every other value, negatives included, goes to run_29. Each branch casts the
 * target only at execution time, so a mismatched target fails with a ClassCastException on the
 * thread that runs it. The constructor takes target before kind, the reverse of ArgRunnable and
 * TaskRunnable.
 */
package app.dispatch

import android.content.SharedPreferences

import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBInterstitialActivity
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.appodeal.ads.f4_2
import com.appodeal.ads.w1_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.inmobi.media.a1_2
import com.inmobi.media.be_2
import com.inmobi.media.dd_2
import com.inmobi.media.e9
import com.inmobi.media.eb_2

import storage.PreferencesQueue
import tasks.TaskHost

import java.util.HashMap

/**
 * Выполняет отложенную операцию над [target], выбранную по [kind].
 */
class ReleaseRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        // For example kind 22 writes a PreferencesQueue to its preferences, while kind 29 or any
        // value above 28 calls eb_2.b.
        when (kind) {
            0 -> run_0(target)
            1 -> run_1(target)
            2 -> run_2(target)
            3 -> run_3(target)
            4 -> run_4(target)
            5 -> run_5(target)
            6 -> run_6(target)
            7 -> run_7(target)
            8 -> run_8(target)
            9 -> run_9(target)
            10 -> run_10(target)
            11 -> run_11(target)
            12 -> run_12(target)
            13 -> run_13(target)
            14 -> run_14(target)
            15 -> run_15(target)
            16 -> run_16(target)
            17 -> run_17(target)
            18 -> run_18(target)
            19 -> run_19(target)
            20 -> run_20(target)
            21 -> run_21(target)
            22 -> run_22(target)
            23 -> run_23(target)
            24 -> run_24(target)
            25 -> run_25(target)
            26 -> run_26(target)
            27 -> run_27(target)
            28 -> run_28(target)
            else -> run_29(target)
        }
    }

    private fun run_0(c: Any?) {
        c as QueryInterceptorDatabase
        throw NullPointerException()
    }

    /**
     * Most branches cast to a nullable type and pass the target to a static helper, so null
     * reaches the helper; run_8, run_17 through run_20 and run_22 cast to a non-null type and
     * throw on null.
     */
    private fun run_1(c: Any?) = DTBAdMRAIDController
        .a(c as DTBAdMRAIDController?)

    private fun run_2(c: Any?) = DTBAdMRAIDInterstitialController
        .f(c as DTBAdMRAIDInterstitialController?)

    private fun run_3(c: Any?) = DTBAdRequest
        .a(c as DTBAdRequest?)

    private fun run_4(c: Any?) = DTBInterstitialActivity
        .a(c as DTBInterstitialActivity?)

    private fun run_5(c: Any?) = DtbOmSdkSessionManager
        .a(c as DtbOmSdkSessionManager?)

    private fun run_6(c: Any?) = com.applovin.impl.mediation.d.f_2
        .h(c as com.applovin.impl.mediation.d.f_2?)

    private fun run_7(c: Any?) = com.applovin.impl.mediation.debugger.b_2
        .d(c as com.applovin.impl.mediation.debugger.b_2?)

    private fun run_8(c: Any?) = (c as com.applovin.impl.mediation.debugger.ui.d.d_2)
        .notifyDataSetChanged()

    private fun run_9(c: Any?) = com.applovin.impl.sdk.a.b_2
        .b(c as com.applovin.impl.sdk.a.b_2?)

    private fun run_10(c: Any?) = com.applovin.impl.sdk.a.f_2
        .a(c as com.applovin.impl.sdk.a.f_2?)

    private fun run_11(c: Any?) = com.applovin.impl.sdk.b.b_2
        .a(c as com.applovin.impl.sdk.b.b_2?)

    private fun run_12(c: Any?) = com.applovin.impl.sdk.e.f_2
        .c(c as com.applovin.impl.sdk.e.f_2?)

    private fun run_13(c: Any?) = com.applovin.impl.sdk.e.s_2
        .c(c as com.applovin.impl.sdk.e.s_2?)

    private fun run_14(c: Any?) = com.applovin.impl.sdk.network.f_2
        .f(c as com.applovin.impl.sdk.network.f_2?)

    private fun run_15(c: Any?) = com.applovin.impl.sdk.o_2
        .a(c as com.applovin.impl.sdk.o_2?)

    private fun run_16(c: Any?) = com.applovin.impl.sdk.utils.t_2
        .f(c as com.applovin.impl.sdk.utils.t_2.a_2?)

    private fun run_17(c: Any?) = (c as com.appodeal.ads.adapters.iab.unified.d_2)
        .let {
            com.appodeal.ads.adapters.iab.unified.e_2.c
            com.appodeal.ads.adapters.iab.unified.d_2.u
            it.a()
        }

    private fun run_18(c: Any?) = (c as com.appodeal.ads.adapters.iab.utils.b_2.b_3)
        .a()

    private fun run_19(c: Any?) = (c as w1_2)
        .let {
            f4_2.a
            // The thread is renamed before j is called on the target and the old name is not
            // restored afterwards.
            Thread.currentThread().name = "ApdAdObjectDestroy"
            it.j()
        }

    private fun run_20(c: Any?) = (c as TaskHost)
        .let {
            // Builds an n_2 task around the host with selector 6 and posts it to the host's own
            // taskQueue, so this branch schedules further work instead of doing it inline.
            val task = com.applovin.exoplayer2.i.n_2(it, 6)
            it.taskQueue.post(task)
        }

    private fun run_21(c: Any?) = DashMediaSource
        .a(c as DashMediaSource?)

    /**
     * Сохраняет очередь в настройки одной строкой, дописывая разделитель после каждого элемента.
     */
    private fun run_22(c: Any?) = (c as PreferencesQueue)
        .let {
            // Locking on items keeps other code that synchronizes on the same list from changing
            // it while it is joined and written.
            synchronized(it.items) {
                val editor: SharedPreferences.Editor = it.preferences.edit()
                val key = it.queueKey
                // Every element is followed by the separator, the last included: items a and b
                // with separator ; store a;b; and an empty queue stores an empty string.
                val builder = StringBuilder()
                for (item in it.items) {
                    builder.append(item)
                    builder.append(it.separator)
                }
                // commit writes synchronously before returning, on whatever thread runs this; its
                // boolean result is not used.
                editor.putString(key, builder.toString()).commit()
            }
        }

    private fun run_23(c: Any?) = com.inmobi.ads.controllers.e_2
        .l(c as com.inmobi.ads.controllers.e_2?)

    private fun run_24(c: Any?) = a1_2
        .b(c as com.inmobi.media.g_2?)

    private fun run_25(c: Any?) = com.inmobi.media.b0_2
        .a(c as com.inmobi.media.b0_2?)

    private fun run_26(c: Any?) = be_2
        .a(c as be_2?)

    private fun run_27(c: Any?) = dd_2
        .a(c as HashMap<*, *>?)

    private fun run_28(c: Any?) = e9
        .D(c as e9?)

    private fun run_29(c: Any?) = eb_2
        .b(c as eb_2?)

}

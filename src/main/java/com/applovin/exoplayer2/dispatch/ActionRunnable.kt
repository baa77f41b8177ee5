/*
 * Turns one of several fixed static calls into a Runnable. The constructor stores up to four
 * values and an integer kind, and run() picks the call by kind and passes the values on, cast to
 * that call's parameter types. Nothing is computed here and no state changes between runs, so each
 * run repeats the same call with the same stored values. A value of the wrong type is not caught
 * at construction; it fails with a ClassCastException only when run() executes.
 */
package com.applovin.exoplayer2.dispatch

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.applovin.exoplayer2.dispatch.j_2
import com.applovin.exoplayer2.dispatch.m_2
import com.applovin.exoplayer2.dispatch.q_2
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.e3_2
import com.appodeal.ads.f4_2
import com.appodeal.ads.k4_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.w0_2
import com.appodeal.ads.w1_2
import com.appodeal.ads.w3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.my.target.u9_2
import com.my.target.w9_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.vungle.ads.internal.load.`c_2$c`
import com.yandex.mobile.ads.impl.ai0
import com.yandex.mobile.ads.impl.li0
import com.yandex.mobile.ads.impl.oe0
import java.io.File

/**
 * Fields are public and final. target fills the first parameter of the chosen call in every branch
 * except kind 2, where it is the object whose a_5 field receives the call.
 */
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val argument1: Any?,
    @JvmField val argument2: Any?,
    @JvmField val argument3: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 through 8 each have their own branch; any other value, negative ones included,
        // falls to the last branch.
        when (kind) {
            0 -> {
                q_2.a_2.c(
                    target as q_2.a_2?,
                    argument1 as q_2?,
                    argument2 as j_2?,
                    argument3 as m_2?
                )
            }

            1 -> {
                com.applovin.impl.mediation.g_2.e(
                    target as com.applovin.impl.mediation.g_2?,
                    argument1 as Runnable?,
                    argument2 as MaxAdapterInitializationParameters?,
                    argument3 as Activity?
                )
            }

            2 -> {
                // This cast is to a non-null type, so a null target fails here before the thread
                // is renamed or anything is forwarded.
                val loader = target as k4_2
                val handler: Handler = f4_2.a
                // The thread's name is not restored afterwards, so the new name stays on the
                // current thread after run() returns.
                Thread.currentThread().name = "ApdNotifyAdLoadFailed"
                // Only two stored values are forwarded in this branch; argument3 is ignored.
                loader.a_5.g(
                    argument1 as e3_2?,
                    argument2 as w1_2?
                )
            }

            3 -> {
                // Here and in the other branches the casts are to nullable types, so a null value
                // passes through to the called method unchanged.
                w0_2.a(
                    target as ContextProvider?,
                    argument1 as e3_2?,
                    argument2 as w3_2?,
                    argument3 as AdNetworkInitializationListener?
                )
            }

            4 -> {
                LevelPlayNativeAd.b(
                    target as LevelPlayNativeAd?,
                    argument1 as AdapterNativeAdData?,
                    argument2 as AdapterNativeAdViewBinder?,
                    argument3 as AdInfo?
                )
            }

            5 -> {
                w9_2.c(
                    target as w9_2?,
                    argument1 as u9_2?,
                    argument2 as Map<*, *>?,
                    argument3 as Context?
                )
            }

            6 -> {
                // Only the List type is checked at run time because of type erasure, so a list
                // with wrong elements fails only when the called code reads them.
                com.my.tracker.obfuscated.t_2.c(
                    target as List<com.my.tracker.obfuscated.t_2.b_2>?,
                    argument1 as String?,
                    argument2 as com.my.tracker.obfuscated.t_2.b_2?,
                    argument3 as Context?
                )
            }

            7 -> {
                PersonalizeApiClient.a(
                    target as PersonalizeApiClient?,
                    argument1 as PersonalizeApiClient.OnCompleteListener?,
                    argument2 as PersonalizeRequest?,
                    argument3 as String?
                )
            }

            8 -> {
                // In this branch target is a File, and the instance of the nested class comes
                // second.
                `c_2$c`.a(
                    target as File?,
                    argument1 as `c_2$c`?,
                    argument2 as com.vungle.ads.internal.downloader.c_2?,
                    argument3 as com.vungle.ads.internal.load.c_2?
                )
            }

            else -> {
                li0.a_2.d(
                    target as li0.a_2?,
                    argument1 as li0?,
                    argument2 as oe0?,
                    argument3 as ai0?
                )
            }
        }
    }
}

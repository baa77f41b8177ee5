/*
 * Adapts one target object to many callback and listener interfaces. Each callback casts c to the
 * type that callback expects and forwards the call to a method on it or to a static helper. Where
 * several interfaces share one method name, b picks the branch; a(), invoke, onComplete,
 * then(result), execute() and a(response, request) all switch on it. If c does not match the type
 * a callback or branch expects, the ClassCastException appears only when that callback fires, not
 * at construction. Both fields are read-only.
 */
package com.applovin.exoplayer2.i

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.webkit.WebView

import app.config.CachedConfigReader

import com.appodeal.ads.adapters.admob.native_ad.UnifiedAdmobNative
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.q5_2
import com.ironsource.sdk.utils.Logger
import com.ironsource.u5_2
import com.my.target.common.MyTargetActivity
import com.my.target.m2_2
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.o7_2
import com.my.target.q6_2
import com.my.target.q_2
import com.my.target.r0_2
import com.my.target.r4_2
import com.my.target.t6_2
import com.my.target.u2_2
import com.my.target.ua_2
import com.my.target.v_2
import com.my.target.w6_2
import com.my.tracker.obfuscated.r_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.evaluable.VariableProvider

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.f0_2
import io.bidmachine.media3.exoplayer.t_2
import io.bidmachine.utils.BMError

import java.io.IOException

import metrics.DroppedEvent

import remote.RemoteConfigClient

import scheduling.StartupRescheduler

import store.EventStore
import store.StoreMaintainer

import sync.SyncGuard

import webbridge.ReplyProxy
import webbridge.WebBridge
import webbridge.WebMessage

/**
 * Implements many callback interfaces at once; [b] selects which of them [c] belongs to
 * where several callbacks share one method.
 */
class n_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : com.applovin.exoplayer2.c.i_2.a_2,
    com.applovin.exoplayer2.m.m_2.b_2.a_2,
    com.applovin.impl.privacy.a.c_2.b_2,
    com.applovin.impl.sdk.d.e_2.a_2,
    NativeAd.OnNativeAdLoadedListener,
    SyncGuard.Block,
    EventStore.Transform,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    u5_2,
    com.my.target.l_2.b_2,
    r0_2.a_2,
    com.my.target.d_2.a_2,
    m2_2.a_2,
    o7_2.a_2,
    v_2.a_2,
    ua_2.d_2,
    WebBridge.MessageListener,
    VariableProvider,
    Executable,
    ListenerSet.Event<Any?>,
    ExoPlayerImplInternal.PlaybackInfoUpdateListener,
    Consumer<Any?>,
    OnCompleteListener<Any?> {

    /**
     * b values 16, 19 and 20 pick the three listed targets; any other value treats c as an
     * activity and finishes it.
     */
    override fun a() {
        when (b) {
            16 -> PromoCardRecyclerView.b(c as PromoCardRecyclerView)
            19 -> u2_2.a(c as u2_2)
            20 -> (c as w6_2).b()
            else -> (c as MyTargetActivity).finish()
        }
    }

    /**
     * The stored exception c is passed, with each dispatcher the consumer receives, to the static
     * session helper.
     */
    override fun accept(dispatcher: Any?) {
        DefaultDrmSession.a(c as Exception, dispatcher as DrmSessionEventListener.EventDispatcher?)
    }

    /**
     * Returns null, so the transform only has side effects. Rows are read forward from the
     * cursor's current position, so a cursor already past its last row records nothing.
     */
    override fun apply(cursor: Any?): Any? {
        val eventStore = c as EventStore
        val rows = cursor as Cursor
        // Each row holds a count and a name whose events are dropped as too old.
        while (rows.moveToNext()) {
            val count = rows.getInt(0)
            val name = rows.getString(1)
            eventStore.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, name)
        }
        return null
    }

    /**
     * Every adaptive selection request is served by the stored random factory through its static
     * helper.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(
            c as RandomTrackSelection.Factory,
            definition
        )
    }

    override fun execute(callback: Any?) {
        io.bidmachine.b_2.d_2.a(
            c as BMError,
            callback as AdProcessCallback?
        )
    }

    override fun get(name: String): Any? {
        return ExpressionsRuntimeProvider.a(c as VariableController, name)
    }

    /**
     * Both the stored value and the incoming one are cast to nullable Long, so a non-Long argument
     * throws ClassCastException.
     */
    override fun getUpdatedValue(value: Any?): Any? {
        return com.applovin.impl.sdk.d.g_2.b(c as Long?, value as Long?)
    }

    /**
     * b 25 passes the stored track selection parameters and b 26 the stored object; any other
     * value treats c as metadata. Each call handles one listener.
     */
    override fun invoke(listener: Any?) {
        when (b) {
            25 -> t_2.k(
                c as TrackSelectionParameters,
                listener as Player.Listener?
            )

            26 -> t_2.f(c as f0_2, listener as Player.Listener?)
            else -> t_2.c_2.f(c as Metadata, listener as Player.Listener?)
        }
    }

    /**
     * b 0 forwards the finished task. Any other value ignores the task's outcome, runs the
     * reader's pending action once and clears it, so a later completion finds null and does
     * nothing.
     */
    override fun onComplete(task: Task<Any?>) {
        when (b) {
            0 -> r_2.b_2.b(c as r_2.c_2, task)
            else -> {
                val reader = c as CachedConfigReader
                reader.pendingAction?.run()
                reader.pendingAction = null
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display) {
        com.applovin.exoplayer2.m.m_2.a(c as com.applovin.exoplayer2.m.m_2, display)
    }

    override fun onFlowCompleted(result: com.applovin.impl.privacy.a.c_2.a_2) {
        com.applovin.impl.privacy.a.c_2.b(c as com.applovin.impl.privacy.a.c_2, result)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        UnifiedAdmobNative.j(c as UnifiedNativeCallback, ad)
    }

    override fun onPlaybackInfoUpdate(update: ExoPlayerImplInternal.PlaybackInfoUpdate) {
        t_2.t(c as t_2, update)
    }

    override fun onPostMessage(view: WebView, message: WebMessage, uri: Uri, mainFrame: Boolean, reply: ReplyProxy) {
        (c as WebViewBridgeInterface).onHandleInvocation(view, message, uri, mainFrame, reply)
    }

    /**
     * The buffer is cast to k_2, so a buffer of another subtype throws ClassCastException.
     */
    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        (c as d_2).releaseOutputBuffer(buffer as k_2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Only b 11 chains more work. It reads the fetched and active config tasks, waits until
        // both finish, whether they succeed or fail, then continues on the client's executor with
        // a helper built from both tasks.
        when (b) {
            11 -> {
                val client = c as RemoteConfigClient
                val fetched = client.fetchedConfigs.get()
                val active = client.activeConfigs.get()
                val all = Tasks.whenAllComplete(fetched, active)
                val next = com.applovin.exoplayer2.a.e_2(9, client, fetched, active)
                return all.continueWithTask(client.executor, next) as Task<Any?>
            }
        }
        // Every other b ignores the incoming result and returns an already completed task that
        // holds c.
        return Tasks.forResult<Any?>(c as com.google.firebase.remoteconfig.internal.a_2.a_3)
    }

    override fun a(context: Context) {
        r4_2.a(c as r4_2, context)
    }

    override fun execute(): Any? {
        // b 5 returns whatever the maintainer's run returns; any other value reschedules every
        // stored context and returns null.
        when (b) {
            5 -> return (c as StoreMaintainer).maintain()
        }
        val rescheduler = c as StartupRescheduler
        // An empty context list schedules nothing and still returns null.
        for (context in rescheduler.store.loadContexts()) {
            rescheduler.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun a(loadRequest: q5_2) {
        val controller = c as com.ironsource.sdk.controller.v_2
        // Any exception from the load is caught and logged here, so a failed load does not reach
        // the caller.
        try {
            controller.L.a(loadRequest)
        } catch (e: Exception) {
            Logger.e(controller.d, "handleLoadAd: $e")
        }
    }

    override fun a(response: q_2, request: com.my.target.m_2) {
        when (b) {
            // b 14 hands the response to a native ad and any other value to a native banner ad.
            // Both cast it to q6_2, so any other response type throws.
            14 -> com.my.target.nativeads.NativeAd.a(
                c as com.my.target.nativeads.NativeAd,
                response as q6_2,
                request
            )

            else -> NativeBannerAd.a(c as NativeBannerAd, response as q6_2, request)
        }
    }

    /**
     * The flag is passed through unchanged with the stored object to the static helper.
     */
    override fun a(enabled: Boolean) {
        t6_2.c(c as t6_2, enabled)
    }

    /**
     * If the task failed with an IOException, getResult rethrows it as is; other failures surface
     * as RuntimeExecutionException.
     */
    override fun then(task: Task<Any?>): Any? {
        // Reads the registration id from the response bundle, turning error replies into exceptions.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Lookup order is registration_id first, then unregistered; whichever is present first is
        // returned.
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                // An "RST" error maps to its own message; any other error text becomes the
                // exception message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                result.toString()
                Throwable()
                // A bundle with none of the three keys ends in SERVICE_NOT_AVAILABLE, the same
                // failure as a missing bundle.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }
}

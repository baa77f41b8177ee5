package com.applovin.exoplayer2.callback

import app.ads2.AdLoadListener
import analytics.AnalyticsEvents
import android.app.Activity
import com.applovin.exoplayer2.callback.a_2
import com.applovin.exoplayer2.callback.b_2
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.my.target.ads.MyTargetView
import com.my.target.h3_2
import com.my.target.m_2
import com.my.target.o2_2
import com.my.target.o5_2
import com.my.target.q9_2
import com.my.target.s2
import guard.SynchronizationGuard
import io.bidmachine.media3.common.Player
import nativeads.NativeAdProvider
import requests.RequestCache
import upload.Uploader

/**
 * One class serves many single-method interfaces; kind picks the branch where an interface has
 * several, and target and argument are cast to what that branch needs, so a mismatched value fails
 * with a cast error when called.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    Continuation<Any?, Any?>,
    com.my.target.l_2.b_2,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    NativeAd.OnNativeAdLoadedListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun a(ad: com.my.target.q_2, core: m_2) {
        // Only kind 11 goes to MyTargetView; every other kind goes to o2_2.b.
        when(kind){
            11 -> MyTargetView.a(target as MyTargetView?, argument as o5_2.a_2?, ad as q9_2?, core)
            else -> o2_2.b(target as o2_2?, argument as h3_2?, ad as s2?, core)
        }
    }

    /**
     * kind is not consulted here: target is passed as the selector parameters and argument as the
     * int array.
     */
    override fun create(i: Int, trackGroup: TrackGroup, iArr: IntArray): List<Nothing> {
        return DefaultTrackSelector.b(
            target as DefaultTrackSelector.Parameters?,
            argument as IntArray?,
            i,
            trackGroup,
            iArr
        ) as List<Nothing>
    }

    /**
     * The events in argument are recorded as successful in the uploader's store; the result is
     * always null.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        val events = argument as Iterable<*>?
        uploader.store.recordSuccess(events)
        return null
    }

    override operator fun invoke(listener: Any?) {
        // Kinds 0–1 go to a_2, 3–8 to the com.google collector, 13–16 to the bidmachine collector;
        // any kind not listed, including 2 and 9–12, takes the last branch.
        when (kind) {
            0 -> a_2.e(
                target as b_2.a_2?,
                argument as Exception?,
                listener as b_2?
            )

            1 -> a_2.d0(
                target as b_2.a_2?,
                argument as String?,
                listener as b_2?
            )

            3 -> DefaultAnalyticsCollector.U(
                target as AnalyticsListener.EventTime?,
                argument as AudioAttributes?,
                listener as AnalyticsListener?
            )

            4 -> DefaultAnalyticsCollector.Y(
                target as AnalyticsListener.EventTime?,
                argument as PlaybackParameters?,
                listener as AnalyticsListener?
            )

            5 -> DefaultAnalyticsCollector.k(
                target as AnalyticsListener.EventTime?,
                argument as DecoderCounters?,
                listener as AnalyticsListener?
            )

            6 -> DefaultAnalyticsCollector.R(
                target as AnalyticsListener.EventTime?,
                argument as Tracks?,
                listener as AnalyticsListener?
            )

            7 -> DefaultAnalyticsCollector.f(
                target as AnalyticsListener.EventTime?,
                argument as Exception?,
                listener as AnalyticsListener?
            )

            8 -> DefaultAnalyticsCollector.W(
                target as AnalyticsListener.EventTime?,
                argument as Metadata?,
                listener as AnalyticsListener?
            )

            13 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i0(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                argument as List<*>?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )

            14 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.k(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                argument as Player.Commands?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )

            15 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                argument as String?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )

            16 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.b(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                argument as io.bidmachine.media3.exoplayer.DecoderCounters?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )

            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Y(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                argument as io.bidmachine.media3.common.Tracks?,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?
            )
        }
    }

    /**
     * target must be a non-null Activity and argument a non-null Runnable, or the cast fails. The
     * event text is "code: message", e.g. code 2 and message "timeout" give "2: timeout". The
     * runnable runs only after the event is logged.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        AnalyticsEvents.logEvent(
            target as Activity,
            "on_gdpr_error",
            String.format("%s: %s", error.errorCode, error.message),
            null
        )
        (argument as Runnable).run()
    }

    /**
     * The ad is stored on the provider before the listener is told, so onAdLoaded can read it; a
     * null listener means only the store happens.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val provider = target as NativeAdProvider
        val listener = argument as AdLoadListener?
        provider.nativeAd = nativeAd
        listener?.onAdLoaded(provider)
    }

    /**
     * Runs when the task completes, whether it succeeded or failed, so the pending entry is always
     * cleared. Locking on the cache object keeps the removal from interleaving with other code
     * that locks it.
     */
    override fun then(task: Task<Any?>): Any? {
        val client = target as RequestCache
        val placementName = argument as String?
        synchronized(client) {
            client.pendingRequests.remove(placementName)
            // The same task is returned, so the next stage in the chain sees the original result
            // or failure.
            return task
        }
    }

    /**
     * Same as the other create, for the bidmachine track selector.
     */
    override fun create(
        i: Int,
        trackGroup: io.bidmachine.media3.common.TrackGroup,
        iArr: IntArray
    ): List<Nothing> {
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.f(
            target as io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters?,
            argument as IntArray?,
            i,
            trackGroup,
            iArr
        ) as List<Nothing>
    }
}

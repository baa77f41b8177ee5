/*
 * Deferred event pairing an Object payload with an int, usable as an exoplayer2 or media3 listener
 * event and as a track-selection dialog callback. For invoke, the type picks the casts and the
 * target. Type 0 sends an exoplayer2 event time to DefaultAnalyticsCollector.n, and 1 sends an
 * f0_2 to t_2.x. Any other value sends a media3 event time to that library's
 * DefaultAnalyticsCollector.e.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.f0_2;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;

import java.util.Map;

public final class n_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int b;
    public final Object d;
    public final int c;

    public n_2(Object payload, int value, int type) {
        this.b = type;
        this.d = payload;
        this.c = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        int value = this.c;
        Object payload = this.d;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) payload, value, (AnalyticsListener) listener);
                return;
            case 1:
                io.bidmachine.media3.exoplayer.t_2.x((f0_2) payload, value, (Player.Listener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) payload, value, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Here the payload must be a media3 Player. It goes with the stored int, the disabled flag and
     * the track map to TrackSelectionDialogBuilder.a, and type is ignored.
     */
    @Override // io.bidmachine.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean disabled, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.d, this.c, disabled, map);
    }
}

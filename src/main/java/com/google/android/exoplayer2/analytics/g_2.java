package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.f0_2;

/**
 * Deferred event pairing one Object payload with an int, shared by exoplayer2 and media3 listener
 * sets. The type decides what the payload is cast to and which static method receives the payload,
 * the int and the listener. Type 0 sends an exoplayer2 event time to DefaultAnalyticsCollector.h,
 * 1 sends a MediaItem to SimpleBasePlayer.F, and 2 sends an f0_2 to t_2.b. Any other value sends a
 * media3 event time to that library's DefaultAnalyticsCollector.S.
 */
public final class g_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int b;
    public final Object d;
    public final int c;

    public g_2(Object payload, int value, int type) {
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
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) payload, value, (AnalyticsListener) listener);
                return;
            case 1:
                SimpleBasePlayer.F((MediaItem) payload, value, (Player.Listener) listener);
                return;
            case 2:
                io.bidmachine.media3.exoplayer.t_2.b((f0_2) payload, value, (Player.Listener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.S((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) payload, value, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }
}

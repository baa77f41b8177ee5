/*
 * Deferred analytics event carrying an event time and DecoderCounters. Invoke casts the listener
 * to AnalyticsListener and forwards the time, counters and listener to DefaultAnalyticsCollector.o
 * for type 0, or to c for any other type value. The listener cast throws ClassCastException if the
 * set holds any other kind of listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class r_2 implements ListenerSet.Event {
    public final int b;
    public final DecoderCounters d;
    public final AnalyticsListener.EventTime c;

    public r_2(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
        this.b = type;
        this.c = eventTime;
        this.d = decoderCounters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        DecoderCounters decoderCounters = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.o(eventTime, decoderCounters, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.c(eventTime, decoderCounters, analyticsListener);
                return;
        }
    }
}

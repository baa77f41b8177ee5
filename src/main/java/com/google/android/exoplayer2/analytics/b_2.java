/*
 * Deferred analytics event holding an event time, a long value and a type selector. Each time a
 * ListenerSet delivers it, invoke casts the listener to AnalyticsListener and passes all three to
 * a DefaultAnalyticsCollector static method chosen by type.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class b_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final long d;

    public b_2(AnalyticsListener.EventTime eventTime, long value, int type) {
        this.b = type;
        this.c = eventTime;
        this.d = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        long value = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Only type 0 reaches Q; any other value, not just 1, goes to S.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.Q(eventTime, value, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.S(eventTime, value, analyticsListener);
                return;
        }
    }
}

/*
 * Deferred analytics event carrying an event time, an int and two longs. Invoke casts the listener
 * to AnalyticsListener and passes time, int, first long, second long and listener to
 * DefaultAnalyticsCollector.a for type 0, or to q0 for any other type.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class q_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int d;
    public final long e;
    public final long f;

    /**
     * Argument order is kept end to end: new q_2(t, 2, 10L, 20L, 0) later calls a(t, 2, 10, 20,
     * listener).
     */
    public q_2(AnalyticsListener.EventTime eventTime, int intValue, long first, long second, int type) {
        this.b = type;
        this.c = eventTime;
        this.d = intValue;
        this.e = first;
        this.f = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.b) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime = this.c;
                long second = this.f;
                DefaultAnalyticsCollector.a(eventTime, this.d, this.e, second, analyticsListener);
                return;
            }
            default: {
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime = this.c;
                long second = this.f;
                DefaultAnalyticsCollector.q0(eventTime, this.d, this.e, second, analyticsListener);
                return;
            }
        }
    }
}

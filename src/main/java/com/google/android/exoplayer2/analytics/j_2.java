/*
 * Deferred analytics event carrying an event time, an int and a long, where the constructor's
 * argument order sets the type: (time, int, long) gives type 0 and (time, long, int) gives type 1.
 * Invoke forwards time, int, long and listener to DefaultAnalyticsCollector.O for type 0 and to e
 * otherwise, always in that order. For example, new j_2(t, 3, 500L) later calls O(t, 3, 500,
 * listener).
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class j_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final long d;
    public final int e;

    public j_2(AnalyticsListener.EventTime eventTime, int intValue, long longValue) {
        this.b = 0;
        this.c = eventTime;
        this.e = intValue;
        this.d = longValue;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        long longValue = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        int intValue = this.e;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.O(eventTime, intValue, longValue, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.e(eventTime, intValue, longValue, analyticsListener);
                return;
        }
    }

    public j_2(AnalyticsListener.EventTime eventTime, long longValue, int intValue) {
        this.b = 1;
        this.c = eventTime;
        this.d = longValue;
        this.e = intValue;
    }
}

/*
 * Deferred analytics event carrying an event time, an int value and a type selector. Invoke casts
 * each listener to AnalyticsListener and passes the time, the int and the listener to a
 * DefaultAnalyticsCollector static method picked by type.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class c_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int d;

    public c_2(AnalyticsListener.EventTime eventTime, int value, int type) {
        this.b = type;
        this.c = eventTime;
        this.d = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        int value = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Only type 0 reaches L; any other value goes to q.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.L(eventTime, value, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.q(eventTime, value, analyticsListener);
                return;
        }
    }
}

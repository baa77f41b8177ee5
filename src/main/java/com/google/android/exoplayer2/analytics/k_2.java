/*
 * Deferred analytics event with an event time and an int. Invoke casts the listener to
 * AnalyticsListener and calls DefaultAnalyticsCollector.T for type 0, or z for any other type,
 * passing the time, the int and the listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class k_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int d;

    public k_2(AnalyticsListener.EventTime eventTime, int value, int type) {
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
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.T(eventTime, value, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.z(eventTime, value, analyticsListener);
                return;
        }
    }
}

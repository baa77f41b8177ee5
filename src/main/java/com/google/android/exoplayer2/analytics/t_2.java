/*
 * Holds an event time and an int tag. On invoke it casts the given object to AnalyticsListener and
 * forwards both values to a DefaultAnalyticsCollector static method chosen by the tag.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class t_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;

    public t_2(AnalyticsListener.EventTime eventTime, int i) {
        this.b = i;
        this.c = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Only 0 selects a0; any other tag selects H.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.a0(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.H(eventTime, analyticsListener);
                return;
        }
    }
}

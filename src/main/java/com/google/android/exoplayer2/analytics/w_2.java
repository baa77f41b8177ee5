/*
 * Replays a stored event time against the listener passed to invoke. It routes through
 * DefaultAnalyticsCollector.m0 when the tag is 0 and through y for any other tag.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class w_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;

    public w_2(AnalyticsListener.EventTime eventTime, int i) {
        this.b = i;
        this.c = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        // The cast throws ClassCastException if invoke receives anything but an AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.m0(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.y(eventTime, analyticsListener);
                return;
        }
    }
}

/*
 * Captures an event time and a boolean flag. On invoke it hands both, plus the listener, to one of
 * two DefaultAnalyticsCollector methods picked by the int tag.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class v_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final boolean d;

    public v_2(AnalyticsListener.EventTime eventTime, int i, boolean flag) {
        this.b = i;
        this.c = eventTime;
        this.d = flag;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        boolean flag = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Tag 0 calls F; all other tags call v, passing the same flag unchanged.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.F(eventTime, flag, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.v(eventTime, flag, analyticsListener);
                return;
        }
    }
}

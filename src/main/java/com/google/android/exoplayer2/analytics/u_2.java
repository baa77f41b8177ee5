/*
 * Serves as an event for both the exoplayer2 ListenerSet and the media3 ListenerSet. It stores the
 * event time as a plain Object so either player's type fits, and the tag decides which collector
 * and which casts apply.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class u_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int b;
    public final Object d;
    public final boolean c;

    public u_2(int i, Object eventTime, boolean flag) {
        this.b = i;
        this.d = eventTime;
        this.c = flag;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.b;
        boolean flag = this.c;
        Object eventTime = this.d;
        // Tag 0 needs exoplayer2 types and any other tag needs media3 types; a mismatched object
        // fails with ClassCastException.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) eventTime, flag, (AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.K((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, flag, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }
}

/*
 * Deferred analytics event carrying an event time and MediaLoadData. On invoke it casts the
 * listener to AnalyticsListener and passes the event time, load data and listener to
 * DefaultAnalyticsCollector.p when type is 0, or to DefaultAnalyticsCollector.D for any other
 * type. The cast throws ClassCastException if the set holds a listener of another kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class d_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final MediaLoadData d;

    public d_2(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.b = type;
        this.c = eventTime;
        this.d = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        MediaLoadData mediaLoadData = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.p(eventTime, mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.D(eventTime, mediaLoadData, analyticsListener);
                return;
        }
    }
}

/*
 * Captures one analytics event's time, load info and media load data so they can later be replayed
 * against a listener. The int tag chosen at construction fixes which DefaultAnalyticsCollector
 * static method receives the captured values. All fields are final, so the same object can be
 * invoked on many listeners.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class s_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final LoadEventInfo d;
    public final MediaLoadData e;

    public s_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = loadEventInfo;
        this.e = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.b;
        LoadEventInfo loadEventInfo = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        MediaLoadData mediaLoadData = this.e;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Tag 0 goes to x; every other value, not just 1, goes to g.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.x(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.g(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
                return;
        }
    }
}

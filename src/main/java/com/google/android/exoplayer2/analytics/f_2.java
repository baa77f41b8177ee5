/*
 * Deferred load-error event usable with both the exoplayer2 and the media3 ListenerSet, which is
 * why its event time, load info and load data are stored as Object. Invoke picks the target by
 * type and casts every field and the listener to that library's classes. It then forwards them
 * together with the IOException and the cancel flag.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class f_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int b;
    public final Object e;
    public final IOException c;
    public final Object f;
    public final Object g;
    public final boolean d;

    /**
     * The caller must pass objects of the library that the type selects: type 0 needs exoplayer2
     * classes and any other type needs media3 ones, or the casts in invoke throw
     * ClassCastException.
     */
    public f_2(Object eventTime, Object loadEventInfo, Object mediaLoadData, IOException error, boolean wasCanceled, int type) {
        this.b = type;
        this.e = eventTime;
        this.f = loadEventInfo;
        this.g = mediaLoadData;
        this.c = error;
        this.d = wasCanceled;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        Object mediaLoadData = this.g;
        Object loadEventInfo = this.f;
        Object eventTime = this.e;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) eventTime, (LoadEventInfo) loadEventInfo, (MediaLoadData) mediaLoadData, this.c, this.d, (AnalyticsListener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.L((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) loadEventInfo, (io.bidmachine.media3.exoplayer.source.MediaLoadData) mediaLoadData, this.c, this.d, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }
}

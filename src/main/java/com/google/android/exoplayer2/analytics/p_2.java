/*
 * Deferred event carrying an Object payload, an int and a boolean. Invoke always passes payload,
 * int, flag and listener in that order, with type choosing the casts. Type 0 goes to exoplayer2
 * DefaultAnalyticsCollector.P, 1 goes to rr.f with z9_2 types, and any other value goes to media3
 * DefaultAnalyticsCollector.p.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class p_2 implements ListenerSet.Event, ke0.a_2, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final boolean c;
    public final int b;
    public final Object e;
    public final int d;

    public p_2(Object payload, boolean flag, int value, int type) {
        this.b = type;
        this.e = payload;
        this.c = flag;
        this.d = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        int value = this.d;
        boolean flag = this.c;
        Object payload = this.e;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.P((AnalyticsListener.EventTime) payload, value, flag, (AnalyticsListener) listener);
                return;
            case 1:
                rr.f((z9_2.a_2) payload, value, flag, (z9_2) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.p((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) payload, value, flag, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Shortcut for the media3 branch that fixes type 2, so new p_2(t, 5, true) later calls the
     * media3 p(t, 5, true, listener). The int comes before the flag here but after it in the
     * general constructor.
     */
    public p_2(io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.b = 2;
        this.e = eventTime;
        this.d = value;
        this.c = flag;
    }
}

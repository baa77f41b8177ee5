/*
 * Deferred event carrying a target, a string and two longs, shared by exoplayer2, media3 and the
 * ke0.a_2 interface. Invoke chooses by type what the target and listener are cast to. It always
 * forwards target, string, first long, second long and listener in that order, so only the
 * receiving method differs.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class m_2 implements ListenerSet.Event, ke0.a_2, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int b;
    public final Object f;
    public final long d;
    public final long e;
    public final String c;

    public m_2(Object eventTime, String text, long first, long second, int type) {
        this.b = type;
        this.f = eventTime;
        this.c = text;
        this.d = first;
        this.e = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        Object target = this.f;
        switch (type) {
            // Type 0 uses exoplayer2 types and DefaultAnalyticsCollector.n0.
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                long first = this.d;
                long second = this.e;
                DefaultAnalyticsCollector.n0(eventTime, this.c, first, second, analyticsListener);
                return;
            }
            // Type 1 casts to z9_2.a_2 and z9_2 and calls rr.f0.
            case 1: {
                z9_2.a_2 yandexEventTime = (z9_2.a_2) target;
                z9_2 yandexListener = (z9_2) listener;
                long first = this.d;
                long second = this.e;
                rr.f0(yandexEventTime, this.c, first, second, yandexListener);
                return;
            }
            // Every type other than 0 and 1 lands here and needs media3 objects as target and
            // listener, which go to that library's n0.
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) target;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener;
                long first = this.d;
                long second = this.e;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.n0(eventTime, this.c, first, second, analyticsListener);
                return;
            }
        }
    }
}

/*
 * Deferred event pairing an Object payload with a float. For type 0, invoke sends an exoplayer2
 * event time to DefaultAnalyticsCollector.u. For any other type, it casts the payload to z9_2.a_2
 * and the listener to z9_2 and calls rr.v. The float is passed in both cases.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class o_2 implements ListenerSet.Event, ke0.a_2 {
    public final int b;
    public final float c;
    public final Object d;

    public o_2(Object payload, float value, int type) {
        this.b = type;
        this.d = payload;
        this.c = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.b;
        float value = this.c;
        Object payload = this.d;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) payload, value, (AnalyticsListener) listener);
                return;
            default:
                rr.v((z9_2.a_2) payload, value, (z9_2) listener);
                return;
        }
    }
}

/*
 * Serves two unrelated callbacks, and the meaning of its Object fields depends on which one is
 * used. As a ListenerSet event, c is an event time and d and e are the old and new PositionInfo,
 * passed with code to DefaultAnalyticsCollector.l0. As a task success listener, c is a z_2
 * instance, d an s7_2 and e a String. The AppSetIdInfo result is passed last when calling z_2.b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.s7_2;

public final class l_2 implements ListenerSet.Event, OnSuccessListener {
    public final int b;
    public final Object c;
    public final Object e;
    public final Object d;

    public l_2(int code, Object target, Object firstArg, Object secondArg) {
        this.c = target;
        this.b = code;
        this.d = firstArg;
        this.e = secondArg;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.c;
        Player.PositionInfo oldPosition = (Player.PositionInfo) this.d;
        Player.PositionInfo newPosition = (Player.PositionInfo) this.e;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        DefaultAnalyticsCollector.l0(eventTime, this.b, oldPosition, newPosition, analyticsListener);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        com.my.target.z_2 instance = (com.my.target.z_2) this.c;
        s7_2 payload = (s7_2) this.d;
        String value = (String) this.e;
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) result;
        com.my.target.z_2.b(instance, this.b, payload, value, appSetIdInfo);
    }
}

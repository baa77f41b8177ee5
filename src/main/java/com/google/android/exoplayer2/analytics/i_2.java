/*
 * The constructor used fixes what c holds, so only one of the two interface methods works on a
 * given instance. Built from a clock, shouldEvictSample hands the long value, the clock and the
 * sample deque to SlidingWeightedAverageBandwidthStatistic.a. Built from an event time, invoke
 * passes it, the long and the listener to DefaultAnalyticsCollector.G. Calling the other method
 * fails its cast with ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Deque;

/** Holds either an event time (as a listener event) or a clock (as a sample eviction check). */
public final class i_2 implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final Object c;
    public final long b;

    public i_2(long value, Clock clock) {
        this.b = value;
        this.c = clock;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.c, this.b, (AnalyticsListener) listener);
    }

    @Override // com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        Clock clock = (Clock) this.c;
        long value = this.b;
        return SlidingWeightedAverageBandwidthStatistic.a(value, clock, deque);
    }

    public i_2(AnalyticsListener.EventTime eventTime, long value) {
        this.c = eventTime;
        this.b = value;
    }
}

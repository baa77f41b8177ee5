/*
 * Static one-line helpers over android.media.metrics builders: b() makes an empty
 * PlaybackErrorEvent builder, and f and g each set one field on a builder passed in, passing the
 * value through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class a0_2 {
    public static void f(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }

    public static void g(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static PlaybackErrorEvent.Builder b() {
        return new PlaybackErrorEvent.Builder();
    }
}

/*
 * Static helpers that make a TrackChangeEvent builder for a given type or set the audio sample
 * rate on one.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class b0_2 {
    public static void e(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static TrackChangeEvent.Builder c(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}

/*
 * Static helpers that each apply one setter to a platform builder, and only a returns the builder
 * for chaining. The media metrics and ContentInfo classes exist from API level 31, so callers must
 * check the SDK level first.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;

public final class x_2 {
    public static PlaybackMetrics.Builder a(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.1.0");
    }

    public static void e(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void g(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void i(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}

/*
 * Static helpers over platform builders: c makes a ContentInfo builder from a clip and source, b
 * makes an empty PlaybackMetrics builder, and d sets a track's language region.
 */
package com.google.android.exoplayer2.analytics;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class d0_2 {
    public static ContentInfo.Builder c(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static PlaybackMetrics.Builder b() {
        return new PlaybackMetrics.Builder();
    }

    public static void d(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}

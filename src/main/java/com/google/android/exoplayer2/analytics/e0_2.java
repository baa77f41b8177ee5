/*
 * Static one-line setters over platform builders: a sets a PlaybackMetrics DRM type, e sets a
 * ContentInfo link URI, and c sets a TrackChangeEvent video frame rate, each passing the value
 * through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;

public final class e0_2 {
    public static void a(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void e(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void c(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }
}

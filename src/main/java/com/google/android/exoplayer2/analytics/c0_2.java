/*
 * Static helpers over platform builders: a() makes a NetworkEvent builder, e sets the flags on a
 * ContentInfo builder, and d sets a track change event's language.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class c0_2 {
    public static void e(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void d(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static NetworkEvent.Builder a() {
        return new NetworkEvent.Builder();
    }
}

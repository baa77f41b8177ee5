/*
 * Static helpers that each make one platform call: they create a window context for a display and
 * call setters on playback metrics and notification action builders. Only b and c return a value;
 * the others discard the builder.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Notification;
import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.view.Display;

public final class z_2 {
    public static Context b(Context context, Display display) {
        return context.createWindowContext(display, 2, null);
    }

    public static PlaybackMetrics.Builder c(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }

    public static void d(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void e(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void g(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }
}

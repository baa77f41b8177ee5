/*
 * Custom frame that reads the ad_size attribute, inflates the small or regular native ad layout
 * into itself and keeps references to the asset views found there, so callers fill those views
 * directly after construction.
 */
package mini.moon.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.AdSize2;

/**
 * Frame that inflates a native ad layout, small or regular as chosen by the {@code ad_size} attribute,
 * and holds its asset views.
 */
public class NativeAdView extends FrameLayout {
    public final int layoutRes;
    public final TextView primaryText, secondaryText, bodyText;
    public final RatingBar ratingBar;
    public final TextView ctaButton;
    public final ImageView iconView;
    public final View backgroundView;

    public final AdSize2 adSize;

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0);

        try {
            // ad_size is read as an AdSize2 ordinal, defaulting to 1 when unset; a value past the
            // last constant throws ArrayIndexOutOfBoundsException.
            adSize = AdSize2.values()[typedArray.getInt(R.styleable.NativeAdView_ad_size, 1)];
            layoutRes = adSize == AdSize2.SMALL ? R.layout.admob_native_ad_view_small : R.layout.admob_native_ad_view;
        } finally {
            // recycle runs in finally so the TypedArray is released even if the lookup throws.
            typedArray.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutRes, this);

        // findViewById yields null for an id absent from the chosen layout; only ratingBar is
        // null-checked here.
        primaryText      = (TextView) findViewById(R.id.primary);
        secondaryText    = (TextView) findViewById(R.id.secondary);
        bodyText         = (TextView) findViewById(R.id.body);
        ratingBar        = (RatingBar) findViewById(R.id.rating_bar);
        // Disabled so the rating is display-only and ignores touches.
        if(ratingBar != null)
            ratingBar.setEnabled(false);
        ctaButton        = (TextView) findViewById(R.id.cta);
        iconView         = (ImageView) findViewById(R.id.icon);
        backgroundView   = (View) findViewById(R.id.background);
    }
}

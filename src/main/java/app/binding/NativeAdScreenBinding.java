/*
 * Abstract binding for a screen built around a native ad. It exposes an ad container, install and
 * open buttons, an ad card, the native ad view, a toolbar and a description text view. It has no
 * binding variables, so the caller wires button handlers and text through these fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NativeAdScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.google.android.material.button.MaterialButton installButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton openButton;

    @NonNull
    public final com.google.android.material.card.MaterialCardView adCard;

    @NonNull
    public final mini.moon.ads.NativeAdView adView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;

    public NativeAdScreenBinding(Object _bindingComponent, View _root, android.widget.FrameLayout container, com.google.android.material.button.MaterialButton installButton, com.google.android.material.button.MaterialButton openButton, com.google.android.material.card.MaterialCardView adCard, mini.moon.ads.NativeAdView adView, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView descriptionView) {
        // With 0 observable fields, nothing in this binding updates itself from data.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.installButton = installButton;
        this.openButton = openButton;
        this.adCard = adCard;
        this.adView = adView;
        this.toolbar = toolbar;
        this.descriptionView = descriptionView;
    }

}

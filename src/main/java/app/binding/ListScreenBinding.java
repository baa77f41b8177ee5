/*
 * Abstract binding for a list screen that only exposes view references: an ad container, a card, a
 * native ad view, the list's RecyclerView and a toolbar. It declares no binding variables, so the
 * caller sets all content through these fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final mini.moon.ads.NativeAdView adView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ListScreenBinding(Object _bindingComponent, View _root, android.widget.FrameLayout container, com.google.android.material.card.MaterialCardView card, mini.moon.ads.NativeAdView adView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        // Passes 0, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.card = card;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}

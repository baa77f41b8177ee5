/*
 * Holds the utility screen's close button, native ad view and item list as final fields for the
 * screen code; with no layout variables, there are no observable slots.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import mini.moon.ads.NativeAdView;

/** Binding of base_utility_fragment: the utility list with its native ad and close button. */
public abstract class UtilityFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final RecyclerView recyclerView;

    protected UtilityFragmentBinding(Object _bindingComponent, View _root, AppCompatImageView ivClose, NativeAdView nativeAdView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.nativeAdView = nativeAdView;
        this.recyclerView = recyclerView;
    }
}

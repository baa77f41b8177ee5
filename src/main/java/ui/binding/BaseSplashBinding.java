/*
 * Keeps the splash screen's app icon and the frame an ad is placed in; with no layout variables,
 * the binding tracks no observable fields.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

/** Binding of base_splash_activity: the app icon and the splash ad container. */
public abstract class BaseSplashBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final FrameLayout adContainer;

    protected BaseSplashBinding(Object _bindingComponent, View _root, AppCompatImageView appIcon, FrameLayout adContainer) {
        super(_bindingComponent, _root, 0);
        this.appIcon = appIcon;
        this.adContainer = adContainer;
    }
}

/*
 * Builds the splash screen binding by walking an inflated view tree once and handing the icon and
 * ad container it finds to BaseSplashBinding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

import mini.moon.core.R;

public final class BaseSplashActivityBinding extends BaseSplashBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts each id's view at the slot given here, so the array of 3 holds the root
        // at 0, the app icon at 1 and the ad container at 2.
        sViewsWithIds.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
    }

    public BaseSplashActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BaseSplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that data binding lookups on the view return it.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

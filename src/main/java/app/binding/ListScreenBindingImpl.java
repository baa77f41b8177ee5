/*
 * Maps the list screen's layout into ListScreenBinding by view id and holds no variables, so
 * binding work comes down to clearing one pending flag. The constructor sets that flag and
 * requests a rebind; the first executeBindings pass clears it, and from then on hasPendingBindings
 * reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textures.minecraft.pe.free.R;

public final class ListScreenBindingImpl extends ListScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Five ids fill slots 1 to 5 and slot 0 holds the root ConstraintLayout, which gives the 6
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        // The ad card id comes from the ads module's R class, not from the app's own R.
        sViewsWithIds.put(mini.moon.ads.R.id.cvNativeAd, 2);
        sViewsWithIds.put(R.id.nativeAdView, 3);
        sViewsWithIds.put(R.id.rcvItems, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }

    public ListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: container is slot 5,
        // card 2, ad view 3, list 4 and toolbar 1.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (mini.moon.ads.NativeAdView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

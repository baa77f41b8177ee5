/*
 * Maps the native ad screen's layout into NativeAdScreenBinding by view id. With no variables,
 * binding only clears a single flag: the constructor sets it and requests a rebind, and the first
 * executeBindings pass resets it, so hasPendingBindings then returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textures.minecraft.pe.free.R;

public final class NativeAdScreenBindingImpl extends NativeAdScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Eight ids fill slots 1 to 8 and the root ConstraintLayout takes slot 0, hence the 9
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(mini.moon.ads.R.id.cvNativeAd, 2);
        sViewsWithIds.put(R.id.nativeAdView, 3);
        // The install description text view goes to slot 4, which the constructor reads into a
        // local but keeps in no field, so callers cannot reach it through this binding.
        sViewsWithIds.put(R.id.tvInstallDescription, 4);
        sViewsWithIds.put(R.id.btnInstall, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.btnOpenMinecraft, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
    }

    public NativeAdScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private NativeAdScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: container is slot 8, install button 5,
        // open button 7, ad card 2, ad view 3, toolbar 1 and description 6.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (mini.moon.ads.NativeAdView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        androidx.appcompat.widget.AppCompatTextView installDescriptionView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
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

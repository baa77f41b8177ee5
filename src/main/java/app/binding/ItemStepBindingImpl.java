/*
 * Binds a GuideUiModel and an icon drawable onto a step row with the same dirty-bit scheme as the
 * info row: the setters set bit 0 or 1 and request a rebind, the constructor sets bit 2, and
 * executeBindings clears the bits before applying them. Only the image view is driven by data; the
 * step text view is held, but this binding never writes to it.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textures.minecraft.pe.free.R;
import uimodel.GuideUiModel;

public final class ItemStepBindingImpl extends ItemIconTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: item changed, bit 1: icon changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    static {
        // The step text view is looked up by id into slot 2 and becomes titleView.
        sViewsWithIds.put(R.id.tvStep, 2);
    }

    public ItemStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public final void setItem(@Nullable GuideUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setIcon(@Nullable androidx.swiperefreshlayout.widget.CircularProgressDrawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideUiModel item = mItem;
        Drawable icon = mIcon;
        java.lang.String itemImageUrl = null;
        boolean itemImageUrlNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }


                // The non-null test runs only when the item changed or a full rebind is pending;
                // otherwise the flag stays false, and it is not applied below either.
                if ((dirtyFlags & 0x5L) != 0 && itemImageUrl != null) {
                    itemImageUrlNotNull = true;
                }
        }
        // Example: a null item, or one with no image URL, gives false here, and setVisible runs
        // before loadImage, which then gets a null URL together with the icon.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.iconView, itemImageUrlNotNull);
        }
        // Runs on any change, so an icon-only update (0x2) reloads the image without touching
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.loadImage(this.iconView, itemImageUrl, icon);
        }
    }
}

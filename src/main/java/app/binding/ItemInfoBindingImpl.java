/*
 * Binds a HomeUiModel and an icon drawable onto an info row. Each setter stores its value, sets
 * its own bit in dirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The constructor
 * marks a full rebind, so the first pass fills every bound view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import textures.minecraft.pe.free.R;
import uimodel.HomeUiModel;

public final class ItemInfoBindingImpl extends ItemInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: item changed, bit 1: icon changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    static {
        // The background view has an id rather than a binding tag, so it is mapped by id into slot
        // 4, which becomes divider.
        sViewsWithIds.put(R.id.viewBackground, 4);
    }

    public ItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 3 the title, 2 the subtitle and 0 the root card, so the argument
        // order here differs from the slot order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.iconView.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Bit 2 makes the first executeBindings pass satisfy both the 0x5 and the 0x7
                // tests.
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
    public final void setItem(@Nullable HomeUiModel Item) {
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
            // Clearing inside the lock means a setter called while views are being updated sets
            // its bit again and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        java.lang.String itemSubtitle = null;
        Drawable icon = mIcon;
        HomeUiModel item = mItem;
        java.lang.String itemThumbnailUrl = null;

        // Example: after only setIcon, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so selection and
        // subtitle are neither read nor applied, while 0x2 & 0x7 is non-zero, so the image still
        // reloads.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.name (shown as the subtitle)
                    itemSubtitle = item.getName();
                }
                // The thumbnail URL is read on any change, because loadImage needs both it and the
                // icon even when only the icon changed.
                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.loadImage(this.iconView, itemThumbnailUrl, icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.titleView, itemIsSelected);
            // With a null item this passes false and null, so the title gets setVisible false and
            // the subtitle gets null text.
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
        }
    }
}

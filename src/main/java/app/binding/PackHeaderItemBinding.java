/*
 * Binds a header ListItem's title string resource into a single text view. setItem stores the
 * item, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock and writes the title when bit 0x1 or 0x2 is set. The constructor starts at 0x2,
 * so the first pass writes the title even before any item arrives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import textures.minecraft.pe.free.R;
import uimodel.ListItem;

/** Binding of pack_header_item: the title of a ListItem header row. */
public final class PackHeaderItemBinding extends ItemTextBinding {

    // 0x1: item, 0x2: invalidate all
    public long dirtyFlags = -1L;

    public PackHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a one-slot array; slot 0 becomes the title
        // view in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PackHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[0]);
        this.titleView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @NonNull
    public static PackHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pack_header_item, root, attachToRoot, null);
    }

    @Override
    public void setItem(@Nullable ListItem.Header item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setItem during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleRes = mItem == null ? 0 : mItem.getTitleRes();
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item yields titleRes 0, and 0 clears the text instead of being looked up as a
            // resource.
            if (titleRes == 0) this.titleView.setText(null);
            else this.titleView.setText(titleRes);
        }
    }
}

/*
 * Maps an inflated content_list_fragment layout onto ContentListBinding's fields. mapBindings
 * fills a six-slot array from the id table, each view is cast and passed up in the order the base
 * constructor expects, and the root's tag is cleared. With no variables, a rebind only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import mini.moon.common.emptystate.EmptyStateView;
import textures.minecraft.pe.free.R;

public final class ContentListFragmentBinding extends ContentListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root view whose tag the constructor clears, so the id slots start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rcvItems, 2);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 3);
        sViewsWithIds.put(R.id.emptyStateView, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }

    public ContentListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContentListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[5]
            , (EmptyStateView) bindings[4]
            , (RecyclerView) bindings[2]
            , (ShimmerFrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the one flag before requesting a rebind makes hasPendingBindings report true
        // until the first executeBindings runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        // Nothing is bound, so the pass only clears the flag, and hasPendingBindings then returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

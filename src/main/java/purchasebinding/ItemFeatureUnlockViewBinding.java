/*
 * Holds one feature row's text view, found once through mapBindings. The id in sViewsWithIds sets
 * its slot in the array the private constructor reads.
 */
package purchasebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.iapv4.R;

/** Binding of item_feature_unlock_view: one unlocked-feature row. */
public final class ItemFeatureUnlockViewBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_unlock, 1);
    }

    @NonNull
    public final android.widget.TextView feature;

    public ItemFeatureUnlockViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 2: the root in slot 0 and tv_unlock in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemFeatureUnlockViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.feature = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag stores this binding on it.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

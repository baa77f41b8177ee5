/*
 * Holds one plan row's views: the root itself as background, plus the title and price text views
 * found through mapBindings. Unlike the other bindings here, the root in slot 0 is kept as a
 * field.
 */
package purchasebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.iapv4.R;

/** Binding of item_purchase_value_view: one plan row: its background, title and price. */
public final class ItemPurchaseValueViewBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 feed title and price in the private constructor.
        sViewsWithIds.put(R.id.tv_value_time, 1);
        sViewsWithIds.put(R.id.tv_value_price, 2);
    }

    @NonNull
    public final android.view.View background;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView price;

    public ItemPurchaseValueViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPurchaseValueViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.background = (android.view.View) bindings[0];
        this.title = (android.widget.TextView) bindings[1];
        this.price = (android.widget.TextView) bindings[2];
        // background is the root view, so this clears the root's tag before setRootTag stores this
        // binding there.
        this.background.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Holds the purchase dialog's done and cancel text views, found once through mapBindings using the
 * ids in sViewsWithIds. The slot numbers there index the array the private constructor reads, with
 * the root in slot 0.
 */
package purchasebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.iapv4.R;

/** Binding of dialog_purchase: the purchase dialog's buttons, no variables. */
public final class DialogPurchaseBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is btnDone and slot 2 is tvCancelPurchase, matching the casts below.
        sViewsWithIds.put(R.id.btnDone, 1);
        sViewsWithIds.put(R.id.tvCancelPurchase, 2);
    }

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final android.widget.TextView tvCancelPurchase;

    public DialogPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnDone = (android.widget.TextView) bindings[1];
        this.tvCancelPurchase = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables are bound, so nothing is ever pending.
        return false;
    }
}

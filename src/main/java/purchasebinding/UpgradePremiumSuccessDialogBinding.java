/*
 * Holds the success dialog's single button, found once through mapBindings from the btnDone id.
 * DialogPurchaseBinding maps the same id, but each binding searches only its own root.
 */
package purchasebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.iapv4.R;

/** Binding of upgrade_premium_success_dialog: the success dialog's button. */
public final class UpgradePremiumSuccessDialogBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btnDone lands in slot 1, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.btnDone, 1);
    }

    @NonNull
    public final android.widget.TextView button;

    public UpgradePremiumSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 2: the root and one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UpgradePremiumSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.button = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // No bound variables, so there is never pending work.
        return false;
    }
}

/*
 * Holds the subscription screen's views, found once when the binding is made. sViewsWithIds maps
 * each view id to a slot in the array that mapBindings fills, and the private constructor reads
 * each slot into its typed field. Slot 0 is the root. No variables or expressions are bound, so
 * there is never anything pending to run.
 */
package purchasebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.iapv4.R;

/** Binding of activity_purchase: the subscription screen's views, no variables. */
public final class ActivityPurchaseBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 must match the casts in the private constructor; changing a slot here means
        // changing the matching cast.
        sViewsWithIds.put(R.id.rv_feature_unlock, 1);
        sViewsWithIds.put(R.id.rv_plan, 2);
        sViewsWithIds.put(R.id.bt_close, 3);
        sViewsWithIds.put(R.id.bt_plan, 4);
        // This id comes from the app's R class, while the others come from the library's.
        sViewsWithIds.put(textures.minecraft.pe.free.R.id.tvPrivacyPolicy, 5);
        sViewsWithIds.put(R.id.tv_best_value, 6);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUnlockFeature;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlan;

    @NonNull
    public final android.view.View btnClose;

    @NonNull
    public final android.widget.TextView btnPurchase;

    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;

    @NonNull
    public final android.widget.TextView bestValueBadge;

    public ActivityPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvUnlockFeature = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.rvPlan = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // Close is held as a plain View, so bt_close may be any view type.
        this.btnClose = (android.view.View) bindings[3];
        this.btnPurchase = (android.widget.TextView) bindings[4];
        this.tvPrivacyPolicy = (android.widget.TextView) bindings[5];
        this.bestValueBadge = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root after the root's own tag has been cleared.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

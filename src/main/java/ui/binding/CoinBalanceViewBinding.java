/*
 * Binds a merge layout, which has no single root, so the binding works from the array of top-level
 * views that the layout adds to its parent. It finds the balance text among those views and
 * registers itself on each of them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.moon.core.R;

/** Binding of coin_balance_view, a merge layout: its text sits directly in the CoinBalanceView. */
public final class CoinBalanceViewBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 here is the balance text itself, and the array has room for only this one view.
        sViewsWithIds.put(R.id.balanceText, 0);
    }

    @NonNull
    public final AppCompatTextView balanceText;

    public CoinBalanceViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, sViewsWithIds));
    }

    private CoinBalanceViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        this.balanceText = (AppCompatTextView) bindings[0];
        setRootTag(roots);
    }

    /**
     * parent is required because LayoutInflater can inflate a merge layout only into a parent with
     * attachToParent true; passing false makes it throw.
     */
    @NonNull
    public static CoinBalanceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.coin_balance_view, parent, attachToParent, null);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

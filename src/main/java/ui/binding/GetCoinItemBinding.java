/*
 * Builds a coin shop row binding. inflate creates the row view, a single id scan picks up its
 * icon, title and description, and the binding keeps the GetCoinItem last given to it. Setting
 * that item only stores it. Since nothing is observed and hasPendingBindings returns false, the
 * views change only when other code writes to them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import shop.coin.GetCoinItem;

import mini.moon.core.R;

/** Binding of get_coin_item: one coin-shop row; the adapter fills the views from its GetCoinItem. */
public final class GetCoinItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // With the root at slot 0, these give an array of 4: 0 root, 1 icon, 2 description, 3
        // title.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Nullable
    private GetCoinItem mItem;

    public GetCoinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GetCoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (AppCompatImageView) bindings[1];
        this.tvDescription = (AppCompatTextView) bindings[2];
        this.tvTitle = (AppCompatTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static GetCoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component. attachToRoot false suits a RecyclerView parent, which
        // does not accept views added to it directly.
        return ViewDataBinding.inflateInternal(inflater, R.layout.get_coin_item, root, attachToRoot, null);
    }

    @Nullable
    public GetCoinItem getItem() {
        return mItem;
    }

    /**
     * Only stores the reference; nothing is rebound.
     */
    public void setItem(@Nullable GetCoinItem item) {
        this.mItem = item;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Builds the container screen binding directly from an inflated root. It finds the toolbar and
 * fragment container by id in one pass, keeps them as fields, and tags the root so the binding can
 * be found from the view later.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import mini.moon.core.R;

/** Binding of core_container_fragment: a toolbar over a fragment container. */
public final class CoreContainerFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // With the root at slot 0, the array of 3 holds the root, toolbar and container. A new id
        // here needs the size in the constructor below raised with it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragmentContainerView, 2);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    public CoreContainerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CoreContainerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.fragmentContainerView = (FragmentContainerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Builds one introduction slide's binding from its inflated root. The image, message and title are
 * found by id in a single scan and kept as fields for whoever fills them; there are no layout
 * variables.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import mini.moon.core.R;

/** Binding of core_slide_fragment: one introduction slide. */
public final class CoreSlideFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Array slots are 0 root, 1 image, 2 message and 3 title, hence the size 4 below. The two
        // text views share a type, so swapping their slots would still compile.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView title;

    public CoreSlideFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CoreSlideFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (AppCompatImageView) bindings[1];
        this.message = (AppCompatTextView) bindings[2];
        this.title = (AppCompatTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so that lookups from the view find it.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Builds the language screen binding from an inflated root: a single scan collects five views by
 * id into fields, and the root is tagged with the binding. It also carries a LanguageViewModel
 * reference through a plain getter and setter. That reference is not observed, and
 * hasPendingBindings returns false, so setting the model changes no view by itself.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import mini.moon.ads.NativeAdView;
import language.LanguageViewModel;

import mini.moon.core.R;

/** Binding of core_language_fragment: the language list with its save / close buttons and a native ad. */
public final class CoreLanguageFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnSave, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.nativeAdView, 3);
        sViewsWithIds.put(R.id.rcvItems, 4);
        // rcvItems is stored as recyclerView and tvTitle as titleText, so the field names differ
        // from the ids.
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @Nullable
    private LanguageViewModel mViewModel;

    public CoreLanguageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 6 is the root at slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CoreLanguageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnSave = (MaterialButton) bindings[1];
        this.ivClose = (AppCompatImageView) bindings[2];
        this.nativeAdView = (NativeAdView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.titleText = (AppCompatTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Nullable
    public LanguageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference; no view is touched and no rebind is requested.
     */
    public void setViewModel(@Nullable LanguageViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

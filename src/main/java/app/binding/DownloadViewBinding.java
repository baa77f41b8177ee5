/*
 * Finds the six views of download_view, from the center text and progress bar to the cancel and
 * info texts, across the layout's top-level views. mapBindings fills six slots from the id table,
 * and each slot is cast into a final field. The roots are then tagged with this binding. No data
 * is bound, so nothing is ever pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import textures.minecraft.pe.free.R;

/** Binding of download_view, a merge layout: its views sit directly in the DownloadView. */
public final class DownloadViewBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All six views come from this id table, slots 0 to 5; no slot is left for a tagged root
        // view.
        sViewsWithIds.put(R.id.tvCenter, 0);
        sViewsWithIds.put(R.id.groupDownloadInfo, 1);
        sViewsWithIds.put(R.id.ivAd, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvDownloadInfo, 5);
    }

    @NonNull
    public final AppCompatTextView tvCenter;

    @NonNull
    public final Group groupDownloadInfo;

    @NonNull
    public final AppCompatImageView ivAd;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvDownloadInfo;

    public DownloadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots holds each top-level view of the layout, and six matches the slot count of the
        // table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
    }

    private DownloadViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root view, while setRootTag below still tags
        // every root.
        super(bindingComponent, roots[0], 0);
        this.tvCenter = (AppCompatTextView) bindings[0];
        this.groupDownloadInfo = (Group) bindings[1];
        this.ivAd = (AppCompatImageView) bindings[2];
        this.progressBar = (LinearProgressIndicator) bindings[3];
        this.tvCancel = (AppCompatTextView) bindings[4];
        this.tvDownloadInfo = (AppCompatTextView) bindings[5];
        setRootTag(roots);
    }

    @NonNull
    public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // A merge layout inflates only into a non-null parent with attachToParent true;
        // LayoutInflater throws otherwise.
        return ViewDataBinding.inflateInternal(inflater, R.layout.download_view, parent, attachToParent, null);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there are no variables, so no rebind is ever requested.
        return false;
    }
}

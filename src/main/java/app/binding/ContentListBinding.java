/*
 * Keeps the list screen's toolbar, RecyclerView, shimmer placeholder, empty-state view and ad
 * container as final fields. A subclass maps the inflated views and passes them in through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import mini.moon.common.emptystate.EmptyStateView;

/** Binding of content_list_fragment: views only, no variables. */
public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final Toolbar toolbar;

    protected ContentListBinding(Object _bindingComponent, View _root, FrameLayout adContainer, EmptyStateView emptyStateView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
        // Zero observed fields: the layout binds no data, so nothing in it is ever rebound from a
        // model.
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }
}

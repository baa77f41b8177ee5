/*
 * Keeps one list row's views, the card, paid icon, thumbnail, installed label, name, size and
 * version, together with the ContentUiModel shown in it. A subclass supplies the views and
 * implements setItem. getItem returns whatever mItem holds, null before any item is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mini.tools.minecrafttextures.presentation.model.ContentUiModel;

/** Binding of content_list_item: one content row of a ContentUiModel. */
public abstract class ContentListItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivPaid;

    @NonNull
    public final AppCompatImageView ivThumbnail;

    @NonNull
    public final AppCompatTextView tvInstalled;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvVersion;

    @Nullable
    protected ContentUiModel mItem;

    protected ContentListItemBinding(Object _bindingComponent, View _root, CardView cardView, AppCompatImageView ivPaid, AppCompatImageView ivThumbnail, AppCompatTextView tvInstalled, AppCompatTextView tvName, AppCompatTextView tvSize, AppCompatTextView tvVersion) {
        // Zero observed fields: the row reflects only the item passed to setItem, not later
        // changes inside it.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.ivPaid = ivPaid;
        this.ivThumbnail = ivThumbnail;
        this.tvInstalled = tvInstalled;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvVersion = tvVersion;
    }

    /**
     * The subclass implements this and writes mItem; a null item is allowed.
     */
    public abstract void setItem(@Nullable ContentUiModel item);

    @Nullable
    public ContentUiModel getItem() {
        return mItem;
    }
}

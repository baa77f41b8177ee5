/*
 * Abstract data-binding contract for a list row with an icon, a title, a subtitle and a divider
 * view, driven by a HomeUiModel item and an icon drawable. ItemInfoBindingImpl implements both
 * setters and decides which views each change touches.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uimodel.HomeUiModel;

public abstract class ItemInfoBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    @NonNull
    public final View divider;

    public HomeUiModel mItem;

    public Drawable mIcon;

    static {
        UNSET = 0;
    }

    public ItemInfoBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView, View divider) {
        // Passing 0 registers no observable fields, so edits inside an already set item are not
        // watched; the row refreshes only when a setter marks it dirty.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable HomeUiModel item);

    public abstract void setIcon(@Nullable androidx.swiperefreshlayout.widget.CircularProgressDrawable icon);
}

/*
 * Abstract data-binding contract for a row with one image view and one text view, driven by a
 * GuideUiModel item and an icon drawable; a concrete subclass implements both setters and writes
 * the values into the views on rebind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uimodel.GuideUiModel;

public abstract class ItemIconTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public GuideUiModel mItem;

    public Drawable mIcon;

    static {
        UNSET = 0;
    }

    public ItemIconTextBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleView) {
        // Passing 0 registers no observable fields, so changes made inside the item are not
        // watched.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable GuideUiModel item);

    public abstract void setIcon(@Nullable androidx.swiperefreshlayout.widget.CircularProgressDrawable icon);
}

/*
 * Abstract binding that holds only the title view and the Header item; its base constructor
 * registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uimodel.ListItem;

/**
 * Header row binding with a single title view, fed by a ListItem.Header.
 */
public abstract class ItemTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;

    public ListItem.Header mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    static {
        UNSET = 0;
    }

    public ItemTextBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView titleView) {
        // Count 0 means no observable fields are tracked, so changes inside a Header are not
        // watched.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable ListItem.Header item);
}

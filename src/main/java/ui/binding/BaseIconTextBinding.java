/*
 * Holds the root, icon and text views of one utility row and the UtilityUiModel shown in it.
 * Concrete subclasses implement setIconText, and the static inflate creates a row binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.utility.UtilityUiModel;

/** Binding of base_utility_item: icon and text of one UtilityUiModel row. */
public abstract class BaseIconTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvText;

    /**
     * Public and null until something assigns it; setIconText is the setter a subclass defines.
     */
    @Nullable
    public UtilityUiModel iconText;

    protected BaseIconTextBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivIcon, AppCompatTextView tvText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    public abstract void setIconText(@Nullable UtilityUiModel iconText);

    @NonNull
    public static BaseIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component. With a RecyclerView parent, attachToRoot must be false,
        // because RecyclerView does not accept views added to it directly.
        return ViewDataBinding.inflateInternal(inflater, mini.moon.core.R.layout.base_utility_item, root, attachToRoot, null);
    }
}

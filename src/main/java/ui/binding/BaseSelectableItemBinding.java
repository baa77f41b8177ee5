/*
 * Holds the views of one language row (an icon, a title and a radio button for the selected state)
 * plus the LanguageItem it shows. setItem is left to a concrete subclass. getItem reads back the
 * protected field that the subclass writes, and inflate builds a row binding from the language
 * item layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import language.LanguageItem;

/** Binding of core_language_item: icon, title and radio button of one LanguageItem row. */
public abstract class BaseSelectableItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final MaterialRadioButton rbSelected;

    @NonNull
    public final TextView tvTitle;

    /**
     * Protected, so only subclasses write it; it stays null until one assigns it.
     */
    @Nullable
    protected LanguageItem mItem;

    protected BaseSelectableItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivIcon, MaterialRadioButton rbSelected, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.rbSelected = rbSelected;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable LanguageItem item);

    @Nullable
    public LanguageItem getItem() {
        // Returns the stored reference itself, or null before any item has been stored.
        return mItem;
    }

    @NonNull
    public static BaseSelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses no binding component, as the utility row's inflate does.
        return ViewDataBinding.inflateInternal(inflater, mini.moon.core.R.layout.core_language_item, root, attachToRoot, null);
    }
}

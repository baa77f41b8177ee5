/*
 * Holds the coin suggestion dialog's close button, two action buttons, title and message. There
 * are no layout variables, so these fields are the binding's whole surface.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;

/** Binding of mini_coin_suggestion_dialog_fragment: the coin suggestion dialog. */
public abstract class CoinSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialButton btnUseCoins;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The two buttons share a type, as do the two texts. Swapping btnContinue and btnUseCoins, or
     * tvMessage and tvTitle, in a subclass call still compiles and silently wires the wrong view.
     */
    protected CoinSuggestionBinding(Object _bindingComponent, View _root, AppCompatImageView btnClose, MaterialButton btnContinue, MaterialButton btnUseCoins, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnUseCoins = btnUseCoins;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}

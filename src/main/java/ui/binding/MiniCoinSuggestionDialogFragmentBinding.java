/*
 * Creates the coin suggestion dialog binding from an inflated root. One id scan fills a six-slot
 * array, with the root in slot 0 and the views mapped below in slots 1 to 5, and these are passed
 * to CoinSuggestionBinding in its order.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;

import mini.moon.core.R;

public final class MiniCoinSuggestionDialogFragmentBinding extends CoinSuggestionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.btnUseCoins, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    public MiniCoinSuggestionDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MiniCoinSuggestionDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order 1 to 5, which matches the parent's parameter order:
        // close, continue, use coins, message, title.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root so that lookups from the view find this binding.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

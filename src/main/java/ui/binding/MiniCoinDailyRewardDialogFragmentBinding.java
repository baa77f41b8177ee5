/*
 * Creates the daily reward dialog binding from an inflated root. One id scan finds the OK and
 * close buttons and the confetti view and passes them to CoinDailyRewardDialogBinding in its
 * order, then the root is tagged with the binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import mini.moon.core.R;

public final class MiniCoinDailyRewardDialogFragmentBinding extends CoinDailyRewardDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The array of 4 puts the root at slot 0, then these three; the constructor below casts
        // each slot to the type its view must have.
        sViewsWithIds.put(R.id.btnOk, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.konfetti, 3);
    }

    public MiniCoinDailyRewardDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MiniCoinDailyRewardDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (KonfettiView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

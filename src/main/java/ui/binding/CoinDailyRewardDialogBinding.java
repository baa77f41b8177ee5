/*
 * Gives the daily reward dialog code its confirm and close buttons and the confetti view; with no
 * layout variables, there is nothing to set or observe.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/** Binding of mini_coin_daily_reward_dialog_fragment: the daily reward dialog. */
public abstract class CoinDailyRewardDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final KonfettiView konfetti;

    /**
     * Subclasses pass the views in this order: OK button, close button, confetti.
     */
    protected CoinDailyRewardDialogBinding(Object _bindingComponent, View _root, MaterialButton btnOk, AppCompatImageView closeButton, KonfettiView konfetti) {
        super(_bindingComponent, _root, 0);
        this.btnOk = btnOk;
        this.closeButton = closeButton;
        this.konfetti = konfetti;
    }
}

/*
 * Gives checkout code direct handles to the seven views of the coin checkout screen and one slot
 * for its view model. Concrete subclasses implement setViewModel. The field starts null, so
 * anything that reads it before a model is set sees null.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import coin.checkout.viewmodel.CoinCheckoutViewModel;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** Binding of mini_coin_checkout_activity: its views and the CoinCheckoutViewModel (two observed LiveData). */
public abstract class BaseCoinCheckoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnGetCoins;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CoinBalanceView coinBalanceView;

    @NonNull
    public final Group warningGroup;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvDescription;

    /**
     * Public and mutable: writing this field directly bypasses setViewModel, so any work a
     * subclass does there would not run.
     */
    @Nullable
    public CoinCheckoutViewModel viewModel;

    protected BaseCoinCheckoutBinding(Object _bindingComponent, View _root, MaterialButton btnGetCoins, MaterialButton btnConfirm, ConstraintLayout rootLayout, CoinBalanceView coinBalanceView, Group warningGroup, AppCompatImageView ivClose, TextView tvDescription) {
        // The 2 is the number of observable fields ViewDataBinding tracks for this binding. A
        // subclass that observed a further LiveData would give it an index outside the tracked
        // slots unless this count grew with it.
        super(_bindingComponent, _root, 2);
        this.btnGetCoins = btnGetCoins;
        this.btnConfirm = btnConfirm;
        this.rootLayout = rootLayout;
        this.coinBalanceView = coinBalanceView;
        this.warningGroup = warningGroup;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(@Nullable CoinCheckoutViewModel viewModel);
}

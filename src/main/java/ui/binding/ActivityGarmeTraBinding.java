/*
 * Holds the coin shop screen's three views as final fields; it declares no layout variables, so
 * nothing here is observed or rebound.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** Binding of mini_coin_main_activity: the coin shop's close button, balance and coin list. */
public abstract class ActivityGarmeTraBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final CoinBalanceView balanceView;

    @NonNull
    public final RecyclerView coinList;

    /**
     * Subclasses must pass the views in this order (close button, balance, list), whatever order
     * their own constructors take them in.
     */
    protected ActivityGarmeTraBinding(Object _bindingComponent, View _root, AppCompatImageView actionButton, CoinBalanceView balanceView, RecyclerView coinList) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.balanceView = balanceView;
        this.coinList = coinList;
    }
}

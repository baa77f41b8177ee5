package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.core.R;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** Binding of mini_coin_main_activity (built by the core mapper): views only, no variables. */
public final class MiniGarmeTraActivityBinding extends ActivityGarmeTraBinding {

    // The core mapper passes these as the ids to map: slot 1 close button, 2 balance, 3 coin list.
    @Nullable
    public static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.ivClose, 1);
        sIncludes.put(R.id.coinBalanceView, 2);
        sIncludes.put(R.id.rcvItems, 3);
    }

    // 0x1: invalidate all
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public MiniGarmeTraActivityBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, CoinBalanceView balanceView, AppCompatImageView actionButton, RecyclerView coinList) {
        super(bindingComponent, root, actionButton, balanceView, coinList);
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

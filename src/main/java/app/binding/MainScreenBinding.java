/*
 * Abstract binding for the main screen. It exposes thirteen views, among them a coin balance, a
 * bottom navigation bar, two RecyclerViews, a shimmer layout, a switch, a native ad view and a
 * toolbar, plus one HomeViewModel variable. Unlike the other screen bindings in this package, it
 * asks the base class to reserve two observable field slots, so up to two observable values can be
 * watched and trigger a rebind when they change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final mini.moon.core.presentation.widget.coin.CoinBalanceView coinBalance;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;

    @NonNull
    public final mini.moon.ads.NativeAdView adView;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A second RecyclerView, separate from recyclerView above.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    public home.HomeViewModel mModel;

    public MainScreenBinding(Object _bindingComponent, View _root, android.widget.FrameLayout container, mini.moon.core.presentation.widget.coin.CoinBalanceView coinBalance, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatImageView avatarView, mini.moon.ads.NativeAdView adView, com.google.android.material.bottomnavigation.BottomNavigationView bottomNav, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView listView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, com.google.android.material.switchmaterial.SwitchMaterial switchView, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        // 2 is the number of observable field slots the base class reserves; the item row bindings
        // pass 0.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.coinBalance = coinBalance;
        this.card = card;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.adView = adView;
        this.bottomNav = bottomNav;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }

    /**
     * The model is nullable, so any code that binds from mModel has to cope with a missing model.
     */
    public abstract void setModel(@Nullable home.HomeViewModel model);
}

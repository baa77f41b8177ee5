/*
 * Shows a HomeViewModel on the home screen: the coin balance view follows the model's coin
 * LiveData, and the switch follows its flag LiveData. setModel and each LiveData change set dirty
 * bits and request a rebind. executeBindings takes the bits under the lock, re-registers the
 * LiveData it reads and updates only the views whose bits are set. The other views are mapped once
 * from the id table into the base class's fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import home.HomeViewModel;
import textures.minecraft.pe.free.R;

/** Binding of home_fragment: the coin balance and the hide-unsupported switch follow the HomeViewModel. */
public final class HomeFragmentBinding extends MainScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2, the coin balance and switch, are not in this table; mapBindings finds
        // them by their binding tags.
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.cvNativeAd, 4);
        sViewsWithIds.put(R.id.edtSearchInput, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.nativeAdView, 7);
        sViewsWithIds.put(R.id.navigationView, 8);
        sViewsWithIds.put(R.id.rcvItems, 9);
        sViewsWithIds.put(R.id.rcvRecommendedContentList, 10);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tvSeeAllRecommendedList, 13);
    }

    // 0x1: model.coinLiveData, 0x2: model.flagState, 0x4: model, 0x8: invalidate all
    public long dirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13: the root, the two tagged views and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (mini.moon.core.presentation.widget.coin.CoinBalanceView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (mini.moon.ads.NativeAdView) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        this.coinBalance.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass fills both views even before a model is
        // set: balance 0 and switch off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone already selects both update blocks, so older bits
            // add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable HomeViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // The model bit 0x4 is in both masks, so a new model re-runs both blocks and registers
            // its own LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Local field 0 is the coin LiveData and any other id is the flag LiveData, the slots
            // executeBindings registers; returning true makes ViewDataBinding request a rebind.
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel model = mModel;
        // 0xd is the coin, model and invalidate-all bits. Example: a coin change sets 0x1; 0x1 &
        // 0xd is nonzero and 0x1 & 0xe is zero, so only the balance updates.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> coins = model == null ? null : model.getCoinLiveData();
            // Moves the slot 0 observer to the current LiveData and off a previous model's; null
            // leaves the slot unregistered.
            updateLiveDataRegistration(0, coins);
            Integer balance = coins == null ? null : coins.getValue();
            // No model, or no value yet, shows 0.
            this.coinBalance.setBalance(balance == null ? 0 : balance);
        }
        // 0xe is the flag, model and invalidate-all bits.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> flag = model == null ? null : model.getFlagState();
            updateLiveDataRegistration(1, flag);
            Boolean checked = flag == null ? null : flag.getValue();
            // A null or missing flag value leaves the switch off.
            this.switchView.setChecked(checked != null && checked);
        }
    }
}

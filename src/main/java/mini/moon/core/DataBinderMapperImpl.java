/*
 * Maps this module's layout resource ids to their generated data binding classes. A static
 * SparseIntArray turns each layout id into an index from 1 to 14, and getDataBinder switches on
 * that index. It checks that the root view's tag is the expected "layout/<name>_0" string and then
 * builds the matching binding. Ids missing from the table return null, while collectDependencies
 * lists the mappers of the other libraries that are combined with this one. The View[] overload
 * handles only coin_balance_view, whose binding takes several root views.
 */
package mini.moon.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BaseSplashActivityBinding;
import ui.binding.BaseUtilityFragmentBinding;
import ui.binding.IconTextBinding;
import ui.binding.CoinBalanceViewBinding;
import ui.binding.CoreContainerFragmentBinding;
import ui.binding.CoreIntroductionFragmentBinding;
import ui.binding.CoreLanguageFragmentBinding;
import ui.binding.SelectableItemBinding;
import ui.binding.CoreSlideFragmentBinding;
import ui.binding.GetCoinItemBinding;
import ui.binding.CoinCheckoutBinding;
import ui.binding.MiniCoinDailyRewardDialogFragmentBinding;
import ui.binding.MiniGarmeTraActivityBinding;
import ui.binding.MiniCoinSuggestionDialogFragmentBinding;


import java.util.ArrayList;
import java.util.List;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

public class DataBinderMapperImpl extends DataBinderMapper
{
    // Maps layout resource ids to the internal binding index used by the switches below
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so a
        // result of 0 means the layout does not belong to this mapper.
        layoutIds.put(mini.moon.core.R.layout.base_splash_activity, 1);
        layoutIds.put(mini.moon.core.R.layout.base_utility_fragment, 2);
        layoutIds.put(mini.moon.core.R.layout.base_utility_item, 3);
        layoutIds.put(mini.moon.core.R.layout.coin_balance_view, 4);
        layoutIds.put(mini.moon.core.R.layout.core_container_fragment, 5);
        layoutIds.put(mini.moon.core.R.layout.core_introduction_fragment, 6);
        layoutIds.put(mini.moon.core.R.layout.core_language_fragment, 7);
        layoutIds.put(mini.moon.core.R.layout.core_language_item, 8);
        layoutIds.put(mini.moon.core.R.layout.core_slide_fragment, 9);
        layoutIds.put(mini.moon.core.R.layout.get_coin_item, 10);
        layoutIds.put(mini.moon.core.R.layout.mini_coin_checkout_activity, 11);
        layoutIds.put(mini.moon.core.R.layout.mini_coin_daily_reward_dialog_fragment, 12);
        layoutIds.put(mini.moon.core.R.layout.mini_coin_main_activity, 13);
        layoutIds.put(mini.moon.core.R.layout.mini_coin_suggestion_dialog_fragment, 14);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies()
    {
        // The initial capacity of 3 matches the three dependency mappers added below: the base
        // adapters mapper and those of the ads and iapv4 modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new mini.moon.ads.DataBinderMapperImpl());
        result.add(new mini.moon.iapv4.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        // For example, the get_coin_item layout id yields 10, while an id from another module
        // yields 0, skips the switch and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root has no tag throws here instead of returning null,
                // so a view that was not inflated from a binding layout fails loudly.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the constant, so a tag that is not a String simply fails
                    // the match and reaches the exception, which includes the received value.
                    if ("layout/base_splash_activity_0".equals(tag)) {
                        return new BaseSplashActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_splash_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/base_utility_fragment_0".equals(tag)) {
                        return new BaseUtilityFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_utility_fragment is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/base_utility_item_0".equals(tag)) {
                        // The case index chooses the binding class, not the layout name:
                        // base_utility_item binds to IconTextBinding, core_language_item to
                        // SelectableItemBinding and mini_coin_checkout_activity to
                        // CoinCheckoutBinding.
                        return new IconTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_utility_item is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/coin_balance_view_0".equals(tag)) {
                        // CoinBalanceViewBinding's constructor takes an array of root views, so
                        // the single view is wrapped in a one-element array, as the array overload
                        // below passes its whole array.
                        return new CoinBalanceViewBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for coin_balance_view is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/core_container_fragment_0".equals(tag)) {
                        return new CoreContainerFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for core_container_fragment is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/core_introduction_fragment_0".equals(tag)) {
                        return new CoreIntroductionFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for core_introduction_fragment is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/core_language_fragment_0".equals(tag)) {
                        return new CoreLanguageFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for core_language_fragment is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/core_language_item_0".equals(tag)) {
                        return new SelectableItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for core_language_item is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/core_slide_fragment_0".equals(tag)) {
                        return new CoreSlideFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for core_slide_fragment is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/get_coin_item_0".equals(tag)) {
                        return new GetCoinItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for get_coin_item is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/mini_coin_checkout_activity_0".equals(tag)) {
                        return new CoinCheckoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_coin_checkout_activity is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/mini_coin_daily_reward_dialog_fragment_0".equals(tag)) {
                        return new MiniCoinDailyRewardDialogFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_coin_daily_reward_dialog_fragment is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/mini_coin_main_activity_0".equals(tag)) {
                        // The main activity binding is built inline: map the views, reset the root tag and request a full rebind
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, MiniGarmeTraActivityBinding.sIncludes);
                        MiniGarmeTraActivityBinding binding = new MiniGarmeTraActivityBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (CoinBalanceView) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
                        // The dirty flags are first set to all bits, and end at 1 before the
                        // rebind is requested.
                        binding.dirtyFlags = -1L;
                        // Clears the root's "layout/..._0" tag once it has been matched above.
                        binding.rootLayout.setTag(null);
                        // Stores the binding on the root under the dataBinding tag id, so the
                        // binding can later be found from its view.
                        view.setTag(androidx.databinding.library.R.id.dataBinding,binding);
                        // Takes the binding's own monitor for this write to dirtyFlags.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // Schedules the binding pass; the binding is returned already attached to
                        // its view.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for mini_coin_main_activity is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/mini_coin_suggestion_dialog_fragment_0".equals(tag)) {
                        return new MiniCoinSuggestionDialogFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_coin_suggestion_dialog_fragment is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        // Reached only for layout ids not in layoutIds, since every registered index from 1 to 14
        // either returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw an
        // index exception.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, though the whole array is handed to the
            // binding.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Only index 4 has a case in this overload; every other registered layout reaches
                // the default branch and returns null here, even with a valid tag.
                case  4: {
                    if ("layout/coin_balance_view_0".equals(tag)) {
                        return new CoinBalanceViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for coin_balance_view is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        return null;
    }
}

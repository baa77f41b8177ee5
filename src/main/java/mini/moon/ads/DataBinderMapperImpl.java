/*
 * Maps the module's three data-bound layouts to binding objects. The static block turns each
 * layout resource id into a small local constant. getDataBinder switches on that constant, checks
 * the root view's tag and constructs the matching binding. collectDependencies supplies two other
 * modules' mappers, so their layouts resolve alongside these. An unknown layout yields null, while
 * a known layout whose root tag is missing or wrong throws.
 */
package mini.moon.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import databinding.MiniRewardedAdsMainFragmentBinding;
import databinding.MiniRewardedAdsResultActivityBinding;
import databinding.MiniRewardedAdsSuggestionDialogFragmentBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final static int LAYOUT_MINIREWARDEDADSMAINFRAGMENT = 1;
    private final static int LAYOUT_MINIREWARDEDADSRESULTACTIVITY = 2;
    private final static int LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT = 3;
    /**
     * SparseIntArray.get returns 0 for an absent key, which is why the local constants start at 1.
     */
    public final static SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.mini_rewarded_ads_main_fragment, LAYOUT_MINIREWARDEDADSMAINFRAGMENT);
        layoutIds.put(R.layout.mini_rewarded_ads_result_activity, LAYOUT_MINIREWARDEDADSRESULTACTIVITY);
        layoutIds.put(R.layout.mini_rewarded_ads_suggestion_dialog_fragment, LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT);
    }
    /**
     * The base adapters mapper and the iapv4 module's mapper are returned so bindings declared in
     * those modules can also be created through this mapper chain.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new mini.moon.iapv4.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.mini_rewarded_ads_main_fragment maps to 1; any other id maps to 0,
        // fails the check and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout plus a suffix; a null tag means the view was
            // not inflated from a data-bound layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_MINIREWARDEDADSMAINFRAGMENT: {
                    if ("layout/mini_rewarded_ads_main_fragment_0".equals(tag)) {
                        return new MiniRewardedAdsMainFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_rewarded_ads_main_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_MINIREWARDEDADSRESULTACTIVITY: {
                    if ("layout/mini_rewarded_ads_result_activity_0".equals(tag)) {
                        // Binding built inline: map the 7 bound views, then mark everything dirty and rebind
                        Object viewsWithIds = MiniRewardedAdsResultActivityBinding.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, MiniRewardedAdsResultActivityBinding.sViewsWithIds);
                        // Indices follow the bound views in sViewsWithIds, with the root at 0; the
                        // constructor receives the root and five of the other six views.
                        MaterialButton button = (MaterialButton) bindings[6];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        Guideline guideline = (Guideline) bindings[4];
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
                        KonfettiView konfettiView = (KonfettiView) bindings[3];
                        TextView textView = (TextView) bindings[5];
                        MiniRewardedAdsResultActivityBinding binding = new MiniRewardedAdsResultActivityBinding(
                                component, view, button, rootLayout, imageView1, konfettiView, textView);
                        // -1L marks every dirty bit while the tags are settled; the synchronized
                        // block then narrows the flags to 1L before requestRebind schedules the
                        // rebind.
                        binding.mDirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        // Storing the binding under the dataBinding tag id lets it be found again
                        // from its root view.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for mini_rewarded_ads_result_activity is invalid. Received: " + tag);
                }
                case LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT: {
                    if ("layout/mini_rewarded_ads_suggestion_dialog_fragment_0".equals(tag)) {
                        return new MiniRewardedAdsSuggestionDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_rewarded_ads_suggestion_dialog_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root view to check.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // A known layout only gets its first view's tag checked, and the result is null either
        // way.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}

/*
 * Creates the introduction screen binding from an inflated root. It maps five ids to array slots
 * in one tree scan and passes those views to IntroductionBinding in its constructor order.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import me.relex.circleindicator.CircleIndicator;
import mini.moon.ads.NativeAdView;

import mini.moon.core.R;

public final class CoreIntroductionFragmentBinding extends IntroductionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each cast below reads the slot given to its id: 1 next/start, 2 skip, 3 indicator, 4 ad,
        // 5 pager. The array of 6 is the root plus these five.
        sViewsWithIds.put(R.id.btnNextOrStart, 1);
        sViewsWithIds.put(R.id.btnSkip, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.nativeAdView, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public CoreIntroductionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CoreIntroductionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons are MaterialButton, so swapping slots 1 and 2 would still compile and wire
        // next and skip the wrong way round.
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (CircleIndicator) bindings[3]
            , (NativeAdView) bindings[4]
            , (ViewPager) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

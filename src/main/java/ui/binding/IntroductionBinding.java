/*
 * Holds the intro screen's pager, page indicator, skip and next/start buttons and native ad view
 * for the code that drives the slides. There are no layout variables, so nothing here is observed.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import me.relex.circleindicator.CircleIndicator;
import mini.moon.ads.NativeAdView;

/** Binding of core_introduction_fragment: the slides pager, its indicator, skip / next buttons and a native ad. */
public abstract class IntroductionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnNextOrStart;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses must pass the views in this order. Both buttons share a type, so passing skip
     * first would compile and swap their roles.
     */
    protected IntroductionBinding(Object _bindingComponent, View _root, MaterialButton btnNextOrStart, MaterialButton btnSkip, CircleIndicator indicator, NativeAdView nativeAdView, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.btnNextOrStart = btnNextOrStart;
        this.btnSkip = btnSkip;
        this.indicator = indicator;
        this.nativeAdView = nativeAdView;
        this.viewPager = viewPager;
    }
}

package databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import adsbinding.RewardedAdResultBinding

// The binding forms the ads data-binding mapper builds for the three rewarded layouts; each is the
// holder its screen already uses for the same layout.

class MiniRewardedAdsMainFragmentBinding(component: DataBindingComponent?, root: View) :
    adsbinding.MiniRewardedAdsMainFragmentBinding(root)

class MiniRewardedAdsSuggestionDialogFragmentBinding(component: DataBindingComponent?, root: View) :
    RewardedAdsSuggestionBinding(root)

class MiniRewardedAdsResultActivityBinding(
    component: DataBindingComponent?, root: View, button: View?,
    @JvmField val contentLayout: View, image: View?, konfetti: View?, text: View?,
) : RewardedAdResultBinding(root) {
    @JvmField var mDirtyFlags = 0L

    companion object {
        @JvmField val sViewsWithIds: SparseIntArray? = null
    }
}

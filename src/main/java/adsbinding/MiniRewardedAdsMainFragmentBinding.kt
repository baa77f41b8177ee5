/*
 * Holds the root of the mini_rewarded_ads_main_fragment layout and finds its message text and its
 * watch and cancel buttons once, when the binding is built. The companion inflate is the way to
 * build it from a LayoutInflater.
 */
package adsbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import mini.moon.core.R

/** Binding of mini_rewarded_ads_main_fragment (the generated class is not in the tree). */
open class MiniRewardedAdsMainFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each lookup runs only once, here; the properties are non-null, so an id missing from the
     * layout makes construction throw.
     */
    val rootView: View = root.findViewById(R.id.rootView)
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)
    val btnWatchAds: View = root.findViewById(R.id.btnWatchAds)
    val btnCancelAds: View = root.findViewById(R.id.btnCancelAds)

    companion object {
        // With attach true, LayoutInflater.inflate returns parent rather than the inflated view,
        // so the lookups then search under parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MiniRewardedAdsMainFragmentBinding(inflater.inflate(R.layout.mini_rewarded_ads_main_fragment, parent, attach))
    }
}

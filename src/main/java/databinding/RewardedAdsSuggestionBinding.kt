/*
 * Wraps the rewarded-ads suggestion layout as a ViewDataBinding with no binding component and no
 * observed fields. It looks up the title, the message and the three choice buttons once by id. The
 * class is open so the data-binding form of the same layout can extend it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import mini.moon.core.R

/** Binding of mini_rewarded_ads_suggestion_dialog_fragment (the generated class is not in the tree). */
open class RewardedAdsSuggestionBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)
    val btnRemoveAds: View = root.findViewById(R.id.btnRemoveAds)
    val btnUseCoins: View = root.findViewById(R.id.btnUseCoins)
    val btnWatchAd: View = root.findViewById(R.id.btnWatchAd)

    companion object {
        // With attach true, the parent becomes root and the lookups search under it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RewardedAdsSuggestionBinding(inflater.inflate(R.layout.mini_rewarded_ads_suggestion_dialog_fragment, parent, attach))
    }
}

/*
 * Finds the background, message text, close and action buttons and confetti view of an inflated
 * mini_rewarded_ads_result_activity layout once, at construction, and keeps them as properties.
 */
package adsbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import mini.moon.core.R
import nl.dionsegijn.konfetti.xml.KonfettiView

/** Binding of mini_rewarded_ads_result_activity (the generated class is not in the tree). */
open class RewardedAdResultBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * These lookups happen only here, so each property keeps pointing at the same view for the
     * binding's life; a missing id throws.
     */
    val backgroundView: View = root.findViewById(R.id.backgroundView)
    val messageText: TextView = root.findViewById(R.id.messageText)
    val closeButton: View = root.findViewById(R.id.closeButton)
    val actionButton: Button = root.findViewById(R.id.actionButton)
    val konfettiView: KonfettiView = root.findViewById(R.id.konfettiView)

    companion object {
        // Inflates with no parent and unattached, so the root's layout_ attributes give it no
        // LayoutParams until it is added to a container.
        fun inflate(inflater: LayoutInflater) =
            RewardedAdResultBinding(inflater.inflate(R.layout.mini_rewarded_ads_result_activity, null, false))
    }
}

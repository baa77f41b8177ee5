/*
 * Looks up each view of the recommendation bottom sheet by id once, at construction. Every
 * property is non-null, so a missing id throws then rather than on later use. inflate creates the
 * layout and wraps the view it returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import mini.moon.recommendation.R

/** Views of bottom_sheet_recomendation (the generated view binding is not in the tree). */
class BottomSheetRecomendationBinding(val root: View) {
    /**
     * This id comes from the core module's R, while the others come from the recommendation
     * module's R.
     */
    val cbShowAgain: CheckBox = root.findViewById(mini.moon.core.R.id.cbShowAgain)
    val textAppTitle: TextView = root.findViewById(R.id.textAppTitle)
    val textDescription: TextView = root.findViewById(R.id.textDescription)
    val textRate: TextView = root.findViewById(R.id.textRate)
    val textSize: TextView = root.findViewById(R.id.textSize)
    val imageAvatar: ImageView = root.findViewById(R.id.imageAvatar)
    val imageCover: ImageView = root.findViewById(R.id.imageCover)
    val cardCover: View = root.findViewById(R.id.cardCover)
    val clContent: View = root.findViewById(R.id.clContent)
    val ivClose: View = root.findViewById(R.id.ivClose)
    val buttonDownload: View = root.findViewById(R.id.buttonDownload)

    companion object {
        // With attach true, inflate returns the parent, so root is the parent and each lookup
        // searches its whole subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BottomSheetRecomendationBinding(inflater.inflate(R.layout.bottom_sheet_recomendation, parent, attach))
    }
}

package databinding

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import mini.moon.common.rate.ApplicationRatingBar

/** Views of bottom_sheet_fragment_rate_app (the generated view binding is not in the tree). */
class RateAppBinding(
    val root: LinearLayout,
    val buttonRateApp: TextView,
    val ratingBar: ApplicationRatingBar,
    val textAppName: MaterialTextView
)

package databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import mini.moon.common.emptystate.EmptyStateView

/** Views of fragment_recommendation_list (the generated view binding is not in the tree). */
class RecommendationListBinding(
    val root: LinearLayout,
    val emptyStateView: EmptyStateView,
    val recycleViewRecommendedApp: RecyclerView
)

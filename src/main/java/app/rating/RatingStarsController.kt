/*
 * Turns the group's direct children tagged "rate" into clickable rating stars and starts a delayed
 * pulse task on each. A click selects every star up to the clicked one and reports the rating.
 */
package app.rating

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import mini.moon.common.R

class RatingStarsController(group: ViewGroup) : View.OnClickListener {

    val stars = ArrayList<View>()

    private val pulses = ArrayList<ViewPulseTask>()

    var listener: OnRatingChangedListener? = null

    init {
        val childCount = group.childCount
        var times = 0
        for (i in 0 until childCount) {
            val childAt = group.getChildAt(i)
            if ("rate" == childAt.tag) {
                if (childAt is ImageView) {
                    childAt.setImageResource(R.drawable.bg_start_selector)
                }
                // Each star's view id is overwritten with its index among the stars, and onClick
                // relies on that index.
                childAt.id = stars.size
                childAt.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                childAt.isSelected = false
                childAt.setOnClickListener(this)
                stars.add(childAt)
                val pulse = ViewPulseTask(childAt)
                pulses.add(pulse)
                // Pulses start 100 ms apart: the first star at 0 ms, the second at 100 ms and the
                // third at 200 ms.
                childAt.postDelayed(pulse, (times * 100L))
                times += 1
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        for (i in stars.indices) {
            // Pending pulse tasks and running animations are cancelled before selection is set.
            stars[i].removeCallbacks(pulses[i])
            stars[i].clearAnimation()
            // Clicking the third star (id 2) selects stars 0 to 2 and reports a rating of 3.
            stars[i].isSelected = i <= id
        }
        listener?.onRatingChanged(id + 1)
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(rating: Int)
    }
}

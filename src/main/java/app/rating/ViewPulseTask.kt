/*
 * Runnable that plays one pulse on the view: a scale about its centre, shaped by PulseInterpolator
 * over 500 ms, with a SelectionAnimationListener attached.
 */
package app.rating

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class ViewPulseTask(

    @JvmField
    val view: View

) : Runnable {

    @JvmField
    val duration: Int = 500

    override fun run() {

        // The scale goes from 1 to 1.5 on both axes. With PulseInterpolator it peaks at 1.5 midway
        // and ends at 1 + 0.5 × -0.5 = 0.75.
        val scale = ScaleAnimation(

            1F,
            1.5F,
            1F,
            1.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F
        )

        scale.interpolator = PulseInterpolator()

        scale.duration = duration.toLong()

        scale.setAnimationListener(SelectionAnimationListener(view))

        view.startAnimation(scale)
    }
}

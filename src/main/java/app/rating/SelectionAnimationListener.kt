/*
 * Marks the view selected while an animation runs and clears the selection when it ends.
 */
package app.rating

import android.view.View
import android.view.animation.Animation

class SelectionAnimationListener(val view: View) : BaseAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        view.isSelected = false
    }

    override fun onAnimationStart(animation: Animation) {
        view.isSelected = true
    }
}

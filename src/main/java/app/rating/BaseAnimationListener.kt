/*
 * Base animation listener that ignores repeats; subclasses handle start and end.
 */
package app.rating

import android.view.animation.Animation

abstract class BaseAnimationListener : Animation.AnimationListener {
    final override fun onAnimationRepeat(animation: Animation) {
        // Repeats need no handling.
    }
}

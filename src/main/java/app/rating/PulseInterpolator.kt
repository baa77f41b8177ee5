/*
 * Interpolator that rises linearly from 0 to 1 over the first half, then falls to -0.5 at input 1;
 * for example, input 0.75 gives 0.25.
 */
package app.rating

import android.view.animation.Interpolator

class PulseInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float {
        val c1 = input / .5F

        if (input < .5F) return c1

        return 1F - 1.5F * ((input - .5F) / .5F)
    }
}

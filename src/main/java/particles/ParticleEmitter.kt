package particles

import android.graphics.Rect
import androidx.work.m_2
import emitter.SpawnArea
import emitter.Variance
import java.util.Random

class ParticleEmitter(val emitterConfig: ParticleTiming, val spawnDelay: Float) : m_2() {



    var spawnX : Float = 0f
    var spawnY : Float = 0f

    val random = Random()


    /**
     * Relative coordinates are fractions of the bounds' width and height. For example, x = 0.5 on
     * a 200-wide rect gives 100.
     */
    fun resolvePosition(area: SpawnArea, bounds: Rect): SpawnArea.Point {
        return when (area) {
            is SpawnArea.Point -> SpawnArea.Point(area.x, area.y)

            is SpawnArea.Relative -> {
                val x = bounds.width() * area.x.toFloat()
                val y = bounds.height() * area.y.toFloat()
                SpawnArea.Point(x, y)
            }

            is SpawnArea.Between -> {
                // Each endpoint is resolved recursively, so it may itself be Relative or a nested
                // Between.
                val p1 = resolvePosition(area.start, bounds)
                val p2 = resolvePosition(area.end, bounds)

                // Randomly pick a value between p1 and p2
                val x = com.applovin.impl.mediation.debugger.ui.b.c_2.a(p2.x, p1.x, random.nextFloat(), p1.x)
                val y = com.applovin.impl.mediation.debugger.ui.b.c_2.a(p2.y, p1.y, random.nextFloat(), p1.y)

                SpawnArea.Point(x, y)
            }
        }
    }



    /**
     * Computes a random value between (base - base * factor) and (base + base * factor),
     * if variance is enabled. Otherwise returns 0.
     *
     * Formula:
     *   value = base + factor * base * (2 * random - 1)
     *
     * @param varianceConfig The variance config containing enable flag, base value, and factor.
     * @return A randomized value, or 0 if disabled.
     */
    fun randomValue(varianceConfig: Variance): Float {
        if (!varianceConfig.enabled) return 0f

        val base = varianceConfig.base
        val factor = varianceConfig.factor
        val randFactor = (random.nextFloat() * 2f) - 1f // Range: [-1f, 1f]

        // With base 10 and factor 0.2, the result runs from 8 up to just under 12, because
        // nextFloat never returns 1.
        return base + factor * base * randFactor
    }

}

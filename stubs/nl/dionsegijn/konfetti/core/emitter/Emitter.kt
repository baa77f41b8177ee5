// Stand-in for Konfetti's emitter builder (nl.dionsegijn.konfetti.core.emitter; not on these registries).
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

class Emitter(val duration: Long, val timeUnit: TimeUnit) {
    fun perSecond(amount: Int) = EmitterConfig(timeUnit.toMillis(duration), amount)
}

data class EmitterConfig(val durationMillis: Long, val amountPerSecond: Int)

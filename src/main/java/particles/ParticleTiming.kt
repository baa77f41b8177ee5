/*
 * Mutable holder for a spawn delay and a start time, both starting at zero.
 */
package particles

class ParticleTiming {

    var delay: Float = 0f
    var startTime: Long = 0L
}

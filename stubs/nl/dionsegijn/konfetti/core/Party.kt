// Stand-in for Konfetti's party description (nl.dionsegijn.konfetti.core; not on these registries).
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig

data class Party(
    val colors: List<Int>,
    val position: Position,
    val emitter: EmitterConfig,
)

sealed class Position {
    /** x and y as fractions of the view's width and height. */
    data class Relative(val x: Double, val y: Double) : Position()
}

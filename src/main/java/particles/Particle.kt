/*
 * Holds the state of one particle. Constructor values fix its start and end size, opacity,
 * rotation and motion, while the mutable fields begin at fixed defaults, such as a gravity vector
 * of (0, 0.02) and alive set to true.
 */
package particles

import physics.Shape
import physics.Vector

class Particle(
    val position: Vector,
    val lifetime: Int,
    val startSize: Float,
    val endSize: Float,
    val shape: Shape,
    var startTime: Long,
    val fade: Boolean,
    val acceleration: Vector,
    val startRotation: Float,
    val angularVelocity: Float,
    val startOpacity: Float,
    val endOpacity: Float
) {

    var frameCounter: Int = 0
    var currentSize = startSize
    var currentSpeed = 60f
    var currentOpacity = 0f
    var alpha = 255

    var currentRotation = 0f

    val velocity = Vector(0f, 0f)

    val gravity = Vector(0f, 0.02f)
    var alive = true
}

/*
 * Mutable two-component float vector whose x and y default to zero.
 */
package physics

data class Vector(var x: Float = 0F, var y: Float = 0F)

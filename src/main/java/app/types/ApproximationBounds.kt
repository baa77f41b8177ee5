/*
 * Holds a lower and an upper bound of the same type.
 */
package app.types

data class ApproximationBounds<T : Any?> constructor(val lower: T, val upper: T)

/*
 * Holds a size in dp, a nonzero mass and a mass variance, with three presets.
 */
package physics

data class Size(val sizeInDp: Int, val mass: Float = 5F, val massVariance: Float = 0.2F) {

  init {
    require(mass != 0F) { "mass=$mass must be != 0" }
  }

  companion object {
    val SMALL = Size(6, 4F)
    val MEDIUM = Size(8)
    val LARGE = Size(10, 6F)
  }
}

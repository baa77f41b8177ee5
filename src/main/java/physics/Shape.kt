/*
 * Lists the kinds of shape as a sealed set, so a when over Shape can cover every case.
 */
package physics

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface Shape {
  object EmptyShape : Shape {
    val emptyBounds = RectF()
  }

  class PlainShape : Shape

  object SolidShape : Shape

  data class DrawableShape(
    val drawable: Drawable,
    val tint: Boolean,
    val applyAlpha: Boolean
  ) : Shape {
    val aspectRatio: Float

    init {
      val isIntrinsicSizeDefined =
        drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1

      // Aspect ratio is height over width, so a 20 by 40 drawable gives 0.5. Both sizes at -1 give
      // 1, and only one at -1 gives 0.
      aspectRatio = when {
        drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1F
        isIntrinsicSizeDefined -> drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
        else -> 0F
      }
    }
  }
}

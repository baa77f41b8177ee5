// Stand-in for Konfetti's view (nl.dionsegijn.konfetti.xml.KonfettiView; not on these registries): a plain
// view that draws one square per party colour around the party's position while the emitter runs.
package nl.dionsegijn.konfetti.xml

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position

/**
 * Unlike Konfetti, nothing moves or falls: each started party draws a still row of squares, one
 * per colour, until its emitter time runs out.
 */
class KonfettiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val parties = ArrayList<Pair<Party, Long>>()
    private val paint = Paint()

    fun start(party: Party) {
        parties.add(party to SystemClock.uptimeMillis() + party.emitter.durationMillis)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        parties.removeAll { it.second < SystemClock.uptimeMillis() }
        val size = 12f * resources.displayMetrics.density
        for ((party, _) in parties) {
            val pos = party.position as Position.Relative
            val x = (pos.x * width).toFloat()
            val y = (pos.y * height).toFloat()
            party.colors.forEachIndexed { i, color ->
                paint.color = color or 0xFF000000.toInt()
                canvas.drawRect(x + i * size * 1.5f, y, x + i * size * 1.5f + size, y + size, paint)
            }
        }
        if (parties.isNotEmpty()) postInvalidateOnAnimation()
    }
}

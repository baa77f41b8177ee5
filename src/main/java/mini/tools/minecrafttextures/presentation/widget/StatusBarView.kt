/*
 * Spacer view whose measured height equals the top system window inset, ignoring the height spec;
 * its width follows the spec size.
 */
package mini.tools.minecrafttextures.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

class StatusBarView(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {
    var statusBarHeight: Int = 0

    init {
        systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The height is stored without requesting layout, so it applies on the next measure pass.
        statusBarHeight = insets.systemWindowInsetTop
        return insets.consumeSystemWindowInsets()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight)
    }
}

/*
 * Shows a non-cancelable loading dialog, centered and 85% of the display width but no wider than
 * dpToPx(400f). The companion's instances map keeps weak references keyed by dialogId, and dismiss
 * drops the entry for that id.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import java.lang.ref.WeakReference
import mini.moon.core.R
import pager.dpToPx

class LoadingDialog(context: Context) : Dialog(context) {
    companion object {
        val instances = SparseArray<WeakReference<LoadingDialog>>()
    }

    val widthRatio = 0.85f
    var dialogId: Int? = null
    override fun dismiss() {
        super.dismiss()
        dialogId?.let { instances.remove(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.core_loading_dialog)

        val size = Point()
        window?.windowManager?.defaultDisplay?.getSize(size)
        // For a 1080-px-wide display, 1080 × 0.85 = 918 px, which is used unless dpToPx(400f) is
        // smaller.
        val maxWidth = (size.x * widthRatio).coerceAtMost(context.dpToPx(400f))
        window?.setLayout(maxWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }
}

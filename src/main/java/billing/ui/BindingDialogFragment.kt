/*
 * Base dialog fragment that inflates a data-binding layout from the subclass's layout id, sizes
 * the dialog window when it starts, and leaves view setup to subclasses. The lifecycle overrides
 * are final, so subclasses only supply getLayoutId and initViews. initViews runs after
 * onCreateView has set binding, and binding is cleared again in onDestroyView.
 */
package billing.ui

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BindingDialogFragment<T : ViewDataBinding> : DialogFragment() {
    var binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localInflater = LayoutInflater.from(context)
        val layoutId = getLayoutId()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(localInflater, layoutId, null, false, null)
        this.binding = binding as T?
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    final override fun onStart() {
        super.onStart()

        // Returns early when detached or when there is no dialog or window, leaving the default
        // window layout.
        val context = this.context ?: return
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displaySize = Point()
        val defaultDisplay = window.windowManager.defaultDisplay
        defaultDisplay.getSize(displaySize)
        // Width is 95% of the screen, capped at 400dp; for example, a 1080px screen at density 3
        // gives min(1026, 1200) = 1026px.
        val width = (displaySize.x * 0.95f).coerceAtMost(
            context.resources.displayMetrics.density * 400f
        ).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.setGravity(Gravity.CENTER)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()
}

/*
 * Base dialog fragment that inflates its layout through data binding, sizes its window in onStart,
 * and observes the view model once the view exists. Because binding is set in onCreateView,
 * subclasses can use it in setupViews, which runs from onViewCreated before the observers are
 * attached. Loading states reach ObserverAdapter type 0, which casts the target back to this class
 * and calls showLoading or hideLoading. Observers use viewLifecycleOwner, so they stop when the
 * view is destroyed.
 */
package app.launch

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.observers.TaskResultObserver
import pager.dpToPx
import kotlin.math.min

abstract class BaseDialogFragment<B : ViewDataBinding, V : NetworkViewModel> : DialogFragment(), DialogHost {

    /**
     * Unset until onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract val viewModel: V

    @LayoutRes
    abstract fun getLayoutId(): Int

    override val viewContext: Context get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Transparent background, width limited by both the ratio and a fixed maximum
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val displaySize = Point()
            // Display size in pixels, which the 400 dp limit below is converted into before the
            // two are compared.
            windowManager.defaultDisplay.getSize(displaySize)
            val maxWidth = requireContext().dpToPx(400f)
            // Uses the smaller of ratio × display width and dpToPx(400f). For example, 0.8 × 1080
            // = 864 is used only if it is below that limit. toInt() truncates the result.
            val width = min(getWidthRatio() * displaySize.x, maxWidth).toInt()

            // Height follows the content, and the window is centered on screen.
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        viewModel.let {
            // DEFAULT_ID 0 selects ObserverAdapter's dialog-fragment branch, which requires
            // Boolean values.
            it.loading.observe(viewLifecycleOwner, ObserverAdapter(this, DEFAULT_ID))
            it.error.observe(viewLifecycleOwner, TaskResultObserver(this, 1))
        }
    }

    /**
     * Fraction of display width used for the dialog before the 400 dp cap; subclasses override it
     * to widen or narrow the dialog.
     */
    protected open fun getWidthRatio(): Float = 0.8f

    protected open fun setupViews() {
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}

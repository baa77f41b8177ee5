/*
 * Shows one introduction slide. The fragment reads a Slide from its arguments, passes it to its
 * view model, and fills the image, title and message from the slide's resources. The title and
 * message are formatted with arguments only when the slide provides some.
 */
package ui.slide

import app.launch.BindingFragment
import mini.moon.core.R
import mini.moon.core.presentation.model.introduction.Slide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.binding.CoreSlideFragmentBinding

class SlideFragment : BindingFragment<CoreSlideFragmentBinding, SlideViewState>() {

    override val viewModel: SlideViewState by viewModel {
        // The slide is null when there are no arguments or no parcelable under the key, and
        // setupViews then leaves the views untouched.
        val slide: Slide? = arguments?.run {
            val default = DEFAULT_INDEX
            getParcelable(ARG_SLIDE)
        }
        parametersOf(slide)
    }

    override val layoutRes: Int get() = R.layout.core_slide_fragment


    override fun setupViews() {
        val slide = viewModel.slide ?: return
        gBinding.image.setImageResource(slide.imageRes)

        // Each format argument is a string resource id that is resolved to text before formatting.
        // A null or empty list falls back to the plain title string.
        slide.titleFormatArgs?.takeIf { it.isNotEmpty() }?.let {
            gBinding.title.text = getString(
                slide.titleRes,
                *(it.map { resId -> getString(resId) }.toTypedArray())
            )
        } ?: run {
            gBinding.title.setText(slide.titleRes)
        }

        // The message follows the same rule as the title.
        slide.messageFormatArgs?.takeIf { it.isNotEmpty() }?.let {
            gBinding.message.text = getString(
                slide.messageRes,
                *(it.map { resId -> getString(resId) }.toTypedArray())
            )
        } ?: run {
            gBinding.message.setText(slide.messageRes)
        }
    }

    private val gBinding: CoreSlideFragmentBinding
        get() = binding!! as CoreSlideFragmentBinding

    companion object {
        const val DEFAULT_INDEX = 0

        private const val ARG_SLIDE = "arg_slide"
    }
}

/*
 * Called with each newly selected pager position; on the last slide it hides Skip and shows
 * common_get_started on the main button, and elsewhere it restores Skip and common_next.
 */
package introduction

import android.view.View
import mini.moon.core.R
import ui.binding.IntroductionBinding

class PageSelectionListener(
    private val introFragment: IntroductionFragment,
    private val binding: IntroductionBinding
) : (Int) -> Unit {

    override operator fun invoke(position: Int) {
        // With the two default slides lastIndex is 1, so only position 1 counts as last.
        val isLastPage = position == introFragment.viewModel.slides.lastIndex
        binding.btnSkip.visibility = if (isLastPage) View.GONE else View.VISIBLE
        binding.btnNextOrStart.text =
            introFragment.getString(if (isLastPage) R.string.common_get_started else R.string.common_next)
    }

}

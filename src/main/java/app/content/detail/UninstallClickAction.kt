/*
 * Asks for uninstall confirmation with a resource-based dialog. The positive button runs
 * UninstallYesAction and the negative button runs UninstallNoAction. It then logs
 * "click_content_uninstall" with the content's id map plus screen=detail.
 */
package app.content.detail

import android.os.Bundle
import android.view.View
import app.analytics.getAnalytics
import app.analytics.logEvent
import app.analytics.tracker
import textures.minecraft.pe.free.R

internal class UninstallClickAction(
    private val fragment: ContentDetailFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showResDialog(
            titleRes = R.string.uninstall_confirmation_title,
            contentRes = R.string.uninstall_confirmation_message,
            positiveRes = R.string.common_uninstall,
            positiveAction = UninstallYesAction(fragment),
            negativeRes = R.string.common_cancel,
            negativeAction = UninstallNoAction(fragment),
        )

        // The event is logged as soon as the dialog is requested, before the user answers; with no
        // content loaded the bundle stays empty.
        val context = fragment.requireContext()
        val params = fragment.viewModel.content.value?.toIdMap()?.apply {
            put("screen", "detail")
        }
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        analytics.tracker().logEvent(bundle, "click_content_uninstall")
    }
}

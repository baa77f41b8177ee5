/*
 * Runs the confirmed uninstall through the view model and logs "uninstall_yes" with the content's
 * id map and screen=detail.
 */
package app.content.detail

import android.os.Bundle
import app.analytics.getAnalytics
import app.analytics.logEvent
import app.analytics.tracker

internal class UninstallYesAction(
    private val fragment: ContentDetailFragment,
) : () -> Unit {

    override fun invoke() {
        // The content is captured before uninstalling, so the logged ids describe the item just
        // removed; with no content, nothing is uninstalled or logged.
        val content = fragment.viewModel.content.value ?: return
        fragment.viewModel.uninstallContent()

        val context = fragment.requireContext()
        val params = content.toIdMap()
        params["screen"] = "detail"
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        analytics.tracker().logEvent(bundle, "uninstall_yes")
    }
}

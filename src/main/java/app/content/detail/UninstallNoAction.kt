/*
 * Logs an "uninstall_no" analytics event when the uninstall confirmation is declined. It sends the
 * content's id map plus screen=detail as string extras, and with no content the bundle is empty.
 */
package app.content.detail

import android.os.Bundle
import app.analytics.getAnalytics
import app.analytics.logEvent
import app.analytics.tracker

internal class UninstallNoAction(
    private val fragment: ContentDetailFragment,
) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        val params = fragment.viewModel.content.value?.toIdMap()?.apply {
            put("screen", "detail")
        }
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        analytics.tracker().logEvent(bundle, "uninstall_no")
    }
}

/*
 * Starts the billing flow for "content" from the fragment's host activity, and does nothing when
 * the fragment has no activity.
 */
package app.content.detail

internal class ShowContentAction(
    private val fragment: ContentDetailFragment,
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            fragment.billingProductLifecycleObserver.launchBillingFlow(activity, "content")
        }
    }
}

/*
 * Wraps an action so it runs only while a view is still reachable, holding the view weakly and
 * silently dropping any exception the action throws.
 */
package app.ads3

import android.view.View
import dispatch2.ActionRunnable
import java.lang.ref.WeakReference

class SafeRunnable(element: View?, private val runnable: ActionRunnable) : Runnable {
    private val elementRef: WeakReference<View?> = WeakReference(element)

    override fun run() {
        val element = elementRef.get()
        if (element != null) {
            try {
                runnable.run()
            } catch (ignored: Exception) {
            }
        }
    }
}

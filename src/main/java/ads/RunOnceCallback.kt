/*
 * Turns the first success or failure into a single onComplete run; the shared flag makes later
 * results, including those from other callbacks sharing it, do nothing.
 */
package ads

import ads.LoadCallback as ResultCallback
import app.ads2.NativeAdProvider
import java.util.concurrent.atomic.AtomicBoolean

class RunOnceCallback(val done: AtomicBoolean) :
    ResultCallback<NativeAdProvider> {
    var onComplete: Runnable? = null
    override fun onFailure(e: RuntimeException?) {
        if (done.compareAndSet(false, true)) {
            onComplete?.run()
        }
    }

    override fun onSuccess(data: NativeAdProvider) {
        if (done.compareAndSet(false, true)) {
            onComplete?.run()
        }
    }
}

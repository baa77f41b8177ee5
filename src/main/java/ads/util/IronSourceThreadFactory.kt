/*
 * Thread factory that gives each new thread a numbered name, with a separate count for each
 * factory instance.
 */
package ads.util

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class IronSourceThreadFactory : ThreadFactory {
    val threadCounter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        // incrementAndGet runs first, so the first thread is named IronSourceThread-1, the next
        // IronSourceThread-2.
        val name = String.format(
            Locale.ENGLISH, "%s-%d", "IronSourceThread", threadCounter.incrementAndGet()
        )
        return Thread(r, name)
    }
}

/*
 * Coroutine exception handler that, only on API 26 and 27, forwards the exception to the thread's
 * uncaught-exception pre-handler. The reflective lookup of that pre-handler runs once and its
 * result is cached in preHandler.
 */
package app.dispatch2

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext

class PreHandlerExceptionHandler : nc.a_2(nf.b0_2.a_2.b), nf.b0_2 {

    // Holds `this` until the lookup has run, then the resolved method or null
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val sdk = Build.VERSION.SDK_INT
        // Range check: this runs only for SDK 26 or 27. On any other level the exception is not
        // forwarded here at all.
        if (if (sdk >= 26) sdk < 28 else false) {
            val current = preHandler
            // A value other than this means the lookup already ran, so the cached Method, or null,
            // is reused without reflecting again.
            val method: Method? = if (current !== this) {
                current as Method?
            } else {
                (try {
                    // The method is kept only if it is public and static, since it is invoked with
                    // a null receiver. A failed lookup caches null, so the lookup is never
                    // retried.
                    Thread::class.java
                        .getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                } catch (e: Throwable) {
                    null
                }).also { preHandler = it }
            }
            (method?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}

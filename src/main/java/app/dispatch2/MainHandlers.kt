/*
 * Builds an asynchronous Handler for a Looper, so its messages are not held back by
 * synchronization barriers such as display vsync, choosing the mechanism by API level. At object
 * initialization it tries to wrap a main-looper handler in a HandlerContext, and runCatching
 * swallows any exception.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching {

            HandlerContext(Looper.getMainLooper().createMainHandler())

        }.getOrNull()
    }

    @JvmStatic
    fun Looper.createMainHandler(): Handler {
        val sdk = Build.VERSION.SDK_INT
        // Handler.createAsync exists from API 28, so it is called by reflection with a null
        // receiver because it is static, and the result is cast to Handler.
        if (sdk >= 28) {
            return Handler::class
                .java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, this) as Handler
        }
        // Below API 28, the code looks up the constructor whose boolean flag marks the handler
        // async. If that constructor is absent, it falls back to a plain synchronous Handler.
        val constructor = try {

            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType

            )
        } catch (e: NoSuchMethodException) {

            return Handler(this)
        }

        // Passes a null callback and true for the async flag.
        return constructor.newInstance(this, null, true)
    }
}

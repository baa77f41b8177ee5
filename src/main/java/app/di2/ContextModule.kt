/*
 * Builds a Context definition whose provider always hands back the context given to this module,
 * then passes one mapping for it under two keys. The first key is for Context and the second is
 * for Application. The steps run in a fixed order: the definition is built, the mapping is made
 * from it, Application is appended to def.f, and the mapping is passed again under the Application
 * key.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.lifecycle.t0_2

/**
 * Registers [context] as a singleton definition that is also bound to [Application].
 */
class ContextModule(private val context: Context) : (ll.a_2) -> Unit {
    override fun invoke(module: ll.a_2) {
        val def = hl.a_2<Context>(
            ol.b_2.c,
            Context::class,
            null,
            ContextProvider2(context),
            hl.d_2.Singleton
        )
        val mapping = t0_2.e(
            def,
            module,
            hl.b_2.a(Context::class, null, ol.b_2.c),
            false
        )
        // The mapping is added to module.b only when module.a is set, but the call under the
        // Application key below runs either way.
        if (module.a) {
            module.b.add(mapping)
        }
        // Application is appended to def.f before the mapping is passed again under the
        // Application key.
        def.f = def.f + Application::class
        module.a(hl.b_2.a(
            Application::class,
            null,
            ol.b_2.c),
            mapping,
            true)
    }
}

/*
 * Koin module that builds a new content mapper, pack catalog and pack item mapper on each request.
 * The catalog and item mapper take the context registered as "localized".
 */
package di.modules

import app.store.ContentMapper
import app.store.PackCatalog
import app.store.PackItemMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationModule = module {
    factory {
        ContentMapper(get())
    }
    factory {
        PackCatalog(
            applicationContext = get(named("localized")),
            remoteConfigRepo = get(),
            oneSharedPreferences = get()
        )
    }
    factory {
        PackItemMapper(applicationContext = get(named("localized")), remoteConfigRepo = get())
    }
}

package app.injection

import android.content.Context
import android.content.res.Resources
import app.locale.LanguageManager
import app.prefs.DefaultPrefs
import org.koin.core.qualifier.named

object LocalizationModules {

    val appModule = org.koin.dsl.module {
        // Preferences (keep singleton)
        single<DefaultPrefs> {
            DefaultPrefs(get())
        }

        // Language manager
        single<LanguageManager> {
            LanguageManager(get())
        }

        // Context localized per call site
        factory<Context>(named("localized")) {
            // A factory, so each injection builds a fresh localized context from the current
            // language; needs an unqualified Context binding.
            get<LanguageManager>().getLocalizedContext(get<Context>())
        }


        // Resources should follow localized context
        factory<Resources> {
            // Also rebuilt per injection, so resources follow the current language.
            get<LanguageManager>().getLocalizedContext(get()).resources
        }
    }

}

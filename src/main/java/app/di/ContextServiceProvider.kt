/*
 * Koin definition wrapping the scope's Context in MainSharedPreferences; repositoryModule
 * registers it as a single, so one instance is shared.
 */
package app.di

import android.content.Context
import app.content.MainSharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextServiceProvider : Function2<Scope, ParametersHolder, MainSharedPreferences> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainSharedPreferences {
        return MainSharedPreferences(scope.get<Context>())
    }

}

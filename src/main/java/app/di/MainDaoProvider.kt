/*
 * Takes the database singleton from the scope and returns its contentDao, so every ContentDao
 * resolution goes through that one database instance.
 */
package app.di

import app.content.ContentDao
import mini.tools.minecrafttextures.data.local.MainDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainDaoProvider : Function2<Scope, ParametersHolder, ContentDao> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentDao {
        return scope.get<MainDatabase>().let { main: MainDatabase ->
            main.contentDao()
        }
    }

}

/*
 * Builds the Room database, named by the fixed string below, from the scope's Context; because
 * dataModule registers it as a single, it is built once per Koin container.
 */
package app.di

import android.content.Context
import androidx.room.Room
import mini.tools.minecrafttextures.data.local.MainDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainDatabaseProvider : Function2<Scope, ParametersHolder, MainDatabase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainDatabase {

        val builder = Room.databaseBuilder(
            scope.get<Context>(),
            MainDatabase::class.java,
            "main_database"
        )

        return builder.build()
    }

}

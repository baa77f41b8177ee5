/*
 * Registers the Room database and its DAO as singletons; the DAO definition resolves the database
 * from this module.
 */
package app.di

import app.content.ContentDao
import mini.tools.minecrafttextures.data.local.MainDatabase
import org.koin.dsl.module

val dataModule = module {
    single<MainDatabase>(definition = MainDatabaseProvider)
    single<ContentDao>(definition = MainDaoProvider)
}

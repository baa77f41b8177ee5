package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Network stack: logging interceptor, shared HTTP client and the Retrofit builder. */
val loggingModuleDefinition: Module = module(moduleDeclaration = LoggingModule)

/** API services and the provider built on top of them. */
val apiModuleDefinition: Module = module(moduleDeclaration = ApiModule)

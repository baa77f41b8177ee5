package app.di

/** Network stack: logging interceptor, shared HTTP client and the Retrofit builder. */
val loggingModuleDefinition: ll.a_2 = g0.n_2.c(LoggingModule)

/** API services and the provider built on top of them. */
val apiModuleDefinition: ll.a_2 = g0.n_2.c(ApiModule)

package app.di

import okhttp3.logging.HttpLoggingInterceptor as a_2

fun LoggingInterceptorFactory(): a_2 {
    return a_2().apply {
        // BODY is the most verbose level and logs request and response bodies.
        level = a_2.Level.BODY
    }
}

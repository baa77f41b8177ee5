/*
 * Creates an HTTP logger that records full request and response bodies.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor

fun LoggingInterceptorFactory(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
}

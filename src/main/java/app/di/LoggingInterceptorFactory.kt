package app.di

import tk.a_2

fun LoggingInterceptorFactory(): a_2 {
    return a_2().apply {
        // BODY is the most verbose level and logs request and response bodies.
        a = a_2.a_3.BODY
    }
}

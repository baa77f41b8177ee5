package app.di

import com.google.gson.GsonBuilder
import gk.b0_2
import java.util.Objects
import tl.c0_2

fun app.di.RetrofitBuilderFactory(): c0_2.a_2 {
    val client = a(null, b0_2::class, null) as b0_2
    // Lenient parsing accepts JSON that strict mode rejects.
    val gson = GsonBuilder().setLenient().create()
    val builder = c0_2.a_2()
    if (gson == null) {
        throw NullPointerException("gson == null")
    }
    // createApiService puts this converter after the built-in one.
    builder.d.add(ul.a_2(gson))
    Objects.requireNonNull(client, "client == null")
    builder.b = client
    return builder
}

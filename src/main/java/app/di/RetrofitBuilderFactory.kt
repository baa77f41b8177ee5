/*
 * Returns a new Retrofit builder each time, already set up with the shared HTTP client and a Gson
 * converter; callers add the base URL and build it.
 */
package app.di

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Objects

fun Scope.RetrofitBuilderFactory(): Retrofit.Builder {
    val client = get<OkHttpClient>()
    // Lenient parsing accepts slightly malformed JSON instead of failing.
    val gson = GsonBuilder().setLenient().create()
    val builder = Retrofit.Builder()
    if (gson == null) {
        throw NullPointerException("gson == null")
    }
    builder.addConverterFactory(GsonConverterFactory.create(gson))
    Objects.requireNonNull(client, "client == null")
    builder.client(client)
    return builder
}

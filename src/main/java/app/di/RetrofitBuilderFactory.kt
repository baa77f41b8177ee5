package app.di

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient as b0_2
import org.koin.core.scope.Scope
import retrofit2.Retrofit as c0_2
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Objects

fun Scope.RetrofitBuilderFactory(): c0_2.Builder {
    val client = get<b0_2>()
    // Lenient parsing accepts JSON that strict mode rejects.
    val gson = GsonBuilder().setLenient().create()
    val builder = c0_2.Builder()
    if (gson == null) {
        throw NullPointerException("gson == null")
    }
    // createApiService puts this converter after the built-in one.
    builder.addConverterFactory(GsonConverterFactory.create(gson))
    Objects.requireNonNull(client, "client == null")
    builder.client(client)
    return builder
}

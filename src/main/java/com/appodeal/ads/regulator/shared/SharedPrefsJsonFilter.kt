package com.appodeal.ads.regulator.shared

import android.content.SharedPreferences
import com.appodeal.ads.ext.JsonObjectBuilder

// Copies every preference whose key starts with the given prefix into the JSON builder
internal class SharedPrefsJsonFilter(
    private val preferences: SharedPreferences,
    private val keyPrefix: String,
) : (JsonObjectBuilder) -> Unit {
    /**
     * Keys are matched by plain prefix, so one prefix can copy several preferences; with no match,
     * nothing is added to the builder.
     */
    override fun invoke(builder: JsonObjectBuilder) {
        val all = preferences.all
            .filterKeys { it.startsWith(keyPrefix) }
        all.forEach { (key, value) ->
            builder.hasValue(key, value)
        }
    }
}

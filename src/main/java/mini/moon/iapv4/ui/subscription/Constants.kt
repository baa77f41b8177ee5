package mini.moon.iapv4.ui.subscription

import android.app.Activity
import android.os.Parcelable
import androidx.core.content.IntentCompat

object Constants {
    /** Intent extra: the privacy policy Uri the subscription screen links to. */
    const val KEY_PRIVACY_URI = "key_privacy_uri"
}

inline fun <reified T : Parcelable> Activity.getCompatExtra(key: String): T? =
    IntentCompat.getParcelableExtra(intent, key, T::class.java)

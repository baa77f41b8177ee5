/*
 * Reads IAB consent data from the app's default SharedPreferences, caching four raw strings and a
 * JSON summary in iabData. initialize must run first, and every value is null until it does. A
 * PrefsChangeListener then writes updated values back into this object from its own background
 * thread. The getters return whatever was last stored and never read the preferences again.
 */
package com.appodeal.ads.regulator.shared

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.appodeal.ads.ext.jsonObject
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

internal class IABSharedPreferenceImpl : IabDataSource {
    /**
     * Kept in a field because SharedPreferences holds registered listeners only by weak reference;
     * lazy creates it when it is first registered.
     */
    private val listener by lazy {
        PrefsChangeListener(this)
    }
    private val initialized = AtomicBoolean(false)

    override var iabData: JSONObject? = null
        internal set
    var tcfTcString: String? = null
        internal set
    var consentString: String? = null
        internal set
    var tcfApdPrivacyString: String? = null
        internal set
    var uspString: String? = null
        internal set

    override fun initialize(context: Context) {
        // getAndSet lets only the first call read and register; any later call, even with another
        // Context, does nothing.
        if (!initialized.getAndSet(true)) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context).also {
                readPreferences(it)
                // Strings stored before initialisation; a non-string value reads as null.
                tcfTcString = runCatching { it.getString("IABTCF_TCString", null) }.getOrNull()
                consentString = runCatching { it.getString("IABConsent_ConsentString", null) }.getOrNull()
                tcfApdPrivacyString = runCatching { it.getString("IABTCF_ApdPrivacyConsent", null) }.getOrNull()
                uspString = runCatching { it.getString("IABUSPrivacy_String", null) }.getOrNull()
            }
            //register listener
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    override val IAB_TCF_TC_STRING: String?
        get() = tcfTcString
    override val IAB_CONSENT_CONSENT_STRING: String?
        get() = consentString
    override val IAB_TCF_APD_PRIVACY_CONSENT: String?
        get() = tcfApdPrivacyString
    override val IAB_US_PRIVACY: String?
        get() = uspString

    /**
     * Builds one nested object for each keyPairs entry, holding every preference whose key starts
     * with that entry's prefix. An empty group is passed on as null, and any exception leaves
     * iabData null.
     */
    fun readPreferences(preferences: SharedPreferences) {
        iabData = runCatching {
            jsonObject {
                for ((googleKey, sharedPreferencesKey) in keyPairs) {
                    hasObject(
                        googleKey,
                        jsonObject(SharedPrefsJsonFilter(preferences, sharedPreferencesKey))
                            .takeIf { it.length() > 0 },
                    )
                }
            }
        }.getOrNull()
    }
}

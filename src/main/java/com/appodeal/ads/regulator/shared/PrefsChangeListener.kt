/*
 * Keeps the cached consent values of an IABSharedPreferenceImpl in step with SharedPreferences
 * changes. Each change callback hands its work to a coroutine on a single background thread. For
 * three of the watched keys it rebuilds the owner's iabData and then re-reads that key's string;
 * for the fourth it only re-reads the string. Each update is then logged. A null key, or any key
 * not listed, matches no branch and changes nothing.
 */
package com.appodeal.ads.regulator.shared

import android.content.SharedPreferences
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * One thread for the whole process, shared by every listener instance, so no two updates run at
 * the same time.
 */
private val prefsChangeDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

internal class PrefsChangeListener(private val owner: IABSharedPreferenceImpl) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        key: String?,
    ) {
        // Each change gets its own coroutine on one shared single-thread dispatcher, so updates from
        // quick successive changes run in the order the changes arrived.
        CoroutineScope(prefsChangeDispatcher).launch {
            when (key) {
                "IABConsent_ConsentString" -> {
                    // iabData is rebuilt before the string is stored, so both reflect this change
                    // by the time the log line runs.
                    owner.readPreferences(preferences)
                    // getString throws ClassCastException when the stored value is not a String,
                    // for example an Int written under this key, and the catch then stores null. A
                    // missing key also yields null.
                    owner.consentString = try {
                        if (preferences.contains("IABConsent_ConsentString")) {
                            preferences.getString("IABConsent_ConsentString", null)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    logInternal(
                        "IABSharedPreference",
                        "updateConsentString: ${owner.consentString}",
                    )
                }

                "IABUSPrivacy_String" -> {
                    owner.readPreferences(preferences)
                    owner.uspString = try {
                        if (preferences.contains("IABUSPrivacy_String")) {
                            preferences.getString("IABUSPrivacy_String", null)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    logInternal(
                        "IABSharedPreference",
                        "updateUSPrivacyString: ${owner.uspString}",
                    )
                }

                "IABTCF_TCString" -> {
                    owner.readPreferences(preferences)
                    owner.tcfTcString = try {
                        if (preferences.contains("IABTCF_TCString")) {
                            preferences.getString("IABTCF_TCString", null)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    logInternal(
                        "IABSharedPreference",
                        "updateTcfTcString: ${owner.tcfTcString}",
                    )
                }

                "IABTCF_ApdPrivacyConsent" -> {
                    // Unlike the three branches above, this one does not call readPreferences, so
                    // iabData stays as it was last built.
                    owner.tcfApdPrivacyString = try {
                        if (preferences.contains("IABTCF_ApdPrivacyConsent")) {
                            preferences.getString("IABTCF_ApdPrivacyConsent", null)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    logInternal(
                        "IABSharedPreference",
                        "updateTcfApdPrivacyString: ${owner.tcfApdPrivacyString}",
                    )
                }
            }
        }
    }
}

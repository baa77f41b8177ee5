/*
 * Maps each output key used by readPreferences to the SharedPreferences key prefix whose entries
 * are copied under it; the array is built once, on first access.
 */
package com.appodeal.ads.regulator.shared

/**
 * Prefixes repeat: six entries share TCF_PREFIX, four share CMP_PREFIX and three share
 * US_PRIVACY_PREFIX, so the same group of preferences is copied under each of those keys.
 */
internal val keyPairs by lazy {
    // A suffixed prefix, such as CMP_PREFIX followed by .ConsentScreen, matches a subset of the
    // keys that CMP_PREFIX alone matches.
    arrayOf(
        //GDPR
        IabExtra.GDPR_CONSENT_SUBJECT_TO_GDPR to SharedPreferencesKeys.TCF_PREFIX,
        IabExtra.GDPR_CONSENT_CMP_SDK_ID to SharedPreferencesKeys.CMP_PREFIX,
        IabExtra.GDPR_CONSENT_CMP_SDK_VERSION to SharedPreferencesKeys.CMP_PREFIX,
        IabExtra.GDPR_CONSENT_POLICY_VERSION to SharedPreferencesKeys.TCF_PREFIX,
        IabExtra.GDPR_CONSENT_CONSENT_SCREEN to "${SharedPreferencesKeys.CMP_PREFIX}.ConsentScreen",
        IabExtra.GDPR_CONSENT_CONSENT_LANGUAGE to "${SharedPreferencesKeys.CMP_PREFIX}.ConsentLanguage",
        IabExtra.GDPR_SHARED_PURPOSE_CONSENTS to SharedPreferencesKeys.TCF_PREFIX,
        IabExtra.GDPR_SHARED_VENDOR_CONSENTS to SharedPreferencesKeys.TCF_PREFIX,
        IabExtra.GDPR_SHARED_PURPOSE_LEGITIMATE_INTERESTS to SharedPreferencesKeys.TCF_PREFIX,
        IabExtra.GDPR_SHARED_VENDOR_LEGITIMATE_INTERESTS to SharedPreferencesKeys.TCF_PREFIX,
        //CCPA
        IabExtra.CCPA_CONSENT_SUBJECT_TO_CCPA to SharedPreferencesKeys.US_PRIVACY_PREFIX,
        IabExtra.CCPA_CONSENT_CMP_SDK_ID to SharedPreferencesKeys.CMP_PREFIX,
        IabExtra.CCPA_CONSENT_CMP_SDK_VERSION to SharedPreferencesKeys.CMP_PREFIX,
        IabExtra.CCPA_CONSENT_FLAGS to SharedPreferencesKeys.US_PRIVACY_PREFIX,
        IabExtra.CCPA_CONSENT_CONSENT_SCREEN to SharedPreferencesKeys.US_PRIVACY_PREFIX,
        IabExtra.CCPA_CONSENT_CONSENT_LANGUAGE to "${SharedPreferencesKeys.US_PRIVACY_PREFIX}.Language",
    )
}

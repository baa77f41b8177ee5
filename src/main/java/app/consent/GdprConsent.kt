/*
 * Classifies the user's ad consent into a ConsentStatus from the IAB TCF strings kept in the
 * default shared preferences. A premium flag, or a UMP privacy-options status other than REQUIRED,
 * ends early with NOT_REQUIRED. Otherwise ALL needs purposes 1, 3 and 4 consented with vendor 755
 * consent. It also needs each of purposes 2, 7, 9 and 10 covered by consent or legitimate
 * interest. NON_PERSONALIZED relaxes the first test to purpose 1 alone, and anything less gives
 * NONE. isGdprDisabled combines the ad config with a lazily built config reader.
 */
package app.consent

import ads.AdConfigHolder
import android.content.Context
import android.preference.PreferenceManager
import app.config.ConfigReader
import app.config.DelegatingConfigReader
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

object GdprConsent {

    /**
     * Built on first access only; isGdprDisabled is its only reader here.
     */
    @JvmField
    val settingsLazy: Lazy<ConfigReader> = lazy {
        DelegatingConfigReader()
    }

    @JvmStatic
    fun getConsentStatus(context: Context): ConsentStatus {
        // Checked before any TCF string is read, so premium accounts get NOT_REQUIRED even if
        // consent strings exist.
        if (context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
            || UserMessagingPlatform
                .getConsentInformation(context)
                .privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            return ConsentStatus.NOT_REQUIRED
        }

        // Missing keys or stored nulls become empty strings, which fail every hasAttribute check
        // and so lead to NONE.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val purposes =
            prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendors =
            prefs.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorsLegitimate =
            prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposesLegitimate = prefs
            .getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        val hasAdsVendorConsent = hasAttribute(755, vendors)
        val hasAdsVendorLegitimate =
            hasAttribute(755, vendorsLegitimate)
        // Example: purposes "1111111111" with the vendor 755 consent bit set passes both tests
        // without any legitimate-interest bits.
        val hasAdsConsent = hasConsentFor(
            purposes,
            listOf(1, 3, 4),
            hasAdsVendorConsent
        ) && hasConsentOrLegitimateInterestFor(
            purposes,
            purposesLegitimate,
            hasAdsVendorConsent,
            listOf(2, 7, 9, 10),
            hasAdsVendorLegitimate
        )
        if (hasAdsConsent) {
            return ConsentStatus.ALL
        }

        // Same keys read again; only the consent purpose list differs from the ALL test (purpose 1
        // instead of 1, 3 and 4).
        val prefs2 = PreferenceManager.getDefaultSharedPreferences(context)
        val purposes2 = prefs2.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendors2 = prefs2.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorsLegitimate2 = prefs2.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposesLegitimate2 = prefs2.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        val hasAdsVendorConsent2 = hasAttribute(755, vendors2)
        val hasAdsVendorLegitimate2 = hasAttribute(755, vendorsLegitimate2)
        val hasAdsLegitimate = hasConsentFor(
            purposes2, listOf(1), hasAdsVendorConsent2
        ) && hasConsentOrLegitimateInterestFor(
            purposes2,
            purposesLegitimate2,
            hasAdsVendorConsent2,
            listOf(2, 7, 9, 10),
            hasAdsVendorLegitimate2
        )
        if (hasAdsLegitimate) {
            return ConsentStatus.NON_PERSONALIZED
        }

        return ConsentStatus.NONE
    }

    /**
     * The !! throws NullPointerException if AdConfigHolder.config has not been set yet.
     */
    @JvmStatic
    val isGdprDisabled: Boolean
        get() = !AdConfigHolder.config!!.isEnabledGDPR || settingsLazy.value.readBoolean("gdpr_is_disabled")

    // IAB TCF bit strings hold '1' at index id - 1 for each consented id.
    private fun hasAttribute(index: Int, input: String): Boolean =
        input.length >= index && input[index - 1] == '1'

    /**
     * An empty purpose list reduces this to the vendor flag alone.
     */
    private fun hasConsentFor(purposeConsent: String, purposes: List<Int>, hasVendorConsent: Boolean): Boolean =
        purposes.all { hasAttribute(it, purposeConsent) } && hasVendorConsent

    /**
     * Each purpose may pass by either route independently, but a legitimate-interest bit only
     * counts with vendor legitimate interest, and a consent bit only with vendor consent.
     */
    private fun hasConsentOrLegitimateInterestFor(
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        purposes: List<Int>,
        hasVendorLI: Boolean
    ): Boolean = purposes.all {
        (hasAttribute(it, purposeLI) && hasVendorLI) || (hasAttribute(it, purposeConsent) && hasVendorConsent)
    }
}

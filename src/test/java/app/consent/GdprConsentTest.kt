/*
 * Writes the four IAB TCF strings into the default shared preferences and reads back
 * GdprConsent.getConsentStatus. AdSdkStub.privacyOptionsRequired decides whether consent applies
 * at all, and the premium flag in "AppBillingHelper" overrides both.
 */
package app.consent

import adsdk.AdSdkStub
import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GdprConsentTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds '1' at character index 754, the position for vendor 755.
     */
    private val vendor755 = "0".repeat(754) + "1"

    @After
    fun reset() {
        AdSdkStub.privacyOptionsRequired = false
    }

    private fun status(purposes: String, vendors: String, purposesLI: String = "", vendorsLI: String = ""): ConsentStatus {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_VendorConsents", vendors)
            .putString("IABTCF_PurposeLegitimateInterests", purposesLI)
            .putString("IABTCF_VendorLegitimateInterests", vendorsLI)
            .commit()
        return GdprConsent.getConsentStatus(app)
    }

    @Test
    fun statusFollowsIabStrings() {
        // With privacy options not required, even empty strings give NOT_REQUIRED.
        assertEquals(ConsentStatus.NOT_REQUIRED, status("", ""))
        AdSdkStub.privacyOptionsRequired = true
        assertEquals(ConsentStatus.ALL, status("1111111111", vendor755))
        // Purpose 1 by consent, plus legitimate interest in purposes 2, 7, 9 and 10 (the '1'
        // characters of "0100001011") with the vendor's legitimate interest, gives
        // NON_PERSONALIZED.
        assertEquals(ConsentStatus.NON_PERSONALIZED, status("1000000000", vendor755, "0100001011", vendor755))
        // Legitimate interest without the vendor's legitimate interest does not count.
        assertEquals(ConsentStatus.NONE, status("1000000000", vendor755, "0100001011", ""))
        // A vendor string too short to hold vendor 755 means no vendor consent.
        assertEquals(ConsentStatus.NONE, status("1111111111", "1111"))
        // Once privacy options are required, empty strings give NONE.
        assertEquals(ConsentStatus.NONE, status("", ""))
    }

    @Test
    fun premiumNeedsNoConsent() {
        AdSdkStub.privacyOptionsRequired = true
        app.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).edit()
            .putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        assertEquals(ConsentStatus.NOT_REQUIRED, status("", ""))
    }
}

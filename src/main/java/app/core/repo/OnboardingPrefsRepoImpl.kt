/*
 * Stores onboarding progress as preference booleans. Each mark call sets one flag, and the
 * matching query reads it with a default that applies when nothing has been stored yet.
 */
package app.core.repo

import android.content.Context
import app.prefs2.MiniCorePreferences

class OnboardingPrefsRepoImpl(
    private val context: Context,
    private val coreSharedPreferences: MiniCorePreferences
) : ConsentConfig {

    override fun markLanguageDone() {
        coreSharedPreferences.putBoolean("pref_is_language_done", true)
    }

    override fun isLanguageDone(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_language_done", false)
    }

    override fun markIntroductionDone() {
        coreSharedPreferences.putBoolean("pref_is_introduction_done", true)
    }

    override fun isIntroductionDone(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_introduction_done", false)
    }

    override fun markShared() {
        coreSharedPreferences.putBoolean("pref_shared", true)
    }

    override fun isShareNeeded(): Boolean {
        return !coreSharedPreferences.getBoolean("pref_shared", false)
    }

    /**
     * First-open is stored inverted: the key defaults to true, and marking it done writes false.
     */
    override fun markFirstOpenDone() {
        coreSharedPreferences.putBoolean("pref_is_first_open", false)
    }

    override fun isFirstOpen(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_first_open", true)
    }

    /**
     * Reads a separate preferences file rather than coreSharedPreferences, and returns true until
     * PREF_HAS_RATE_APP is true there.
     */
    override fun shouldShowRateApp(): Boolean {
        return !context.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE)
            .getBoolean("PREF_HAS_RATE_APP", false)
    }
}

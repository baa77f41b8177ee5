package app.core.repo

/**
 * Onboarding, share and rate flags kept on the device (implemented by OnboardingPrefsRepoImpl).
 */
interface ConsentConfig {
    fun markLanguageDone()
    fun isLanguageDone(): Boolean
    fun markIntroductionDone()
    fun isIntroductionDone(): Boolean
    fun markShared()
    fun isShareNeeded(): Boolean
    fun markFirstOpenDone()
    fun isFirstOpen(): Boolean
    fun shouldShowRateApp(): Boolean

    // The observers' forms: info is the rate prompt, warning the share prompt.
    fun isInfoEnabled() = shouldShowRateApp()
    fun isWarningEnabled() = isShareNeeded()
}

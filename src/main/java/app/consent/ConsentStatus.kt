package app.consent

/**
 * Ads consent as read from UMP and the IAB TCF strings.
 */
enum class ConsentStatus {
    /** Premium account, or no privacy options needed. */
    NOT_REQUIRED,
    /** Personalized ads allowed. */
    ALL,
    /** Only non-personalized ads allowed. */
    NON_PERSONALIZED,
    NONE
}

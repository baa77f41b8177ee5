/*
 * Lists the AppLanguage values that the app offers.
 */
package app.locale

import app.locale.model.AppLanguage

object SupportedLanguages {

    /**
     * Twenty entries. setOf iterates them in the written order and collapses duplicates, so
     * anything built from this set follows that order.
     */
    val supportedLanguages = setOf(
        AppLanguage.ENGLISH,
        AppLanguage.PORTUGUESE,
        AppLanguage.SPANISH,
        AppLanguage.TURKISH,
        AppLanguage.INDONESIAN,
        AppLanguage.THAI,
        AppLanguage.RUSSIA,
        AppLanguage.ARABIC,
        AppLanguage.POLISH,
        AppLanguage.VIETNAMESE,
        AppLanguage.ROMANIAN,
        AppLanguage.GERMAN,
        AppLanguage.MALAY,
        AppLanguage.HUNGARIAN,
        AppLanguage.KOREAN,
        AppLanguage.FRENCH,
        AppLanguage.CZECH,
        AppLanguage.ITALIAN,
        AppLanguage.CHINESE,
        AppLanguage.JAPANESE,
    )

}

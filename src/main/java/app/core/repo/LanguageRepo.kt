/*
 * Exposes the supported languages as a cold flow, with the selection taken from languageManager at
 * each collection.
 */
package app.core.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import language.LanguageItem
import app.locale.LanguageManager

class LanguageRepo(
    val languageManager: LanguageManager
) {
    fun asSupportedLanguages(): Flow<List<LanguageItem>> = flow {
        emitSupportedLanguages(this@LanguageRepo)
    }
}

package app.core.repo

import kotlinx.coroutines.flow.FlowCollector
import language.LanguageItem
import app.locale.SupportedLanguages.supportedLanguages

/**
 * Emits the supported languages as [LanguageItem]s, marking the current language
 * as selected, or English when the current language is not among them
 * @param languageRepo language local data source
 * */
internal suspend fun FlowCollector<List<LanguageItem>>.emitSupportedLanguages(
    languageRepo: LanguageRepo,
) {
    // If no language matches the current code, English is selected instead; if "en" is also
    // absent, nothing is selected.
    var isOneLanguageSelected = false
    val languageItems = supportedLanguages
        .map {
            LanguageItem.toLanguageItem(it).apply {
                selected = code == languageRepo.languageManager.languageCode
                if (selected) {
                    isOneLanguageSelected = true
                }
            }
        }
    if (!isOneLanguageSelected) {
        languageItems.find {
            it.code == "en"
        }?.selected = true
    }
    // Sorted by language code, not by display name.
    emit(languageItems.sortedWith(compareBy { it.code }))
}

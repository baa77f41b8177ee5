package language

import androidx.lifecycle.Observer

/**
 * selectedLanguage is a map of the list and only follows it while observed; this keeps it live so
 * the save button reads the current pick.
 */
class SelectedLanguageObserver : Observer<LanguageItem?> {
    override fun onChanged(value: LanguageItem?) {}
}

/*
 * Makes the clicked language the only selected item in the fragment's LiveData list.
 */
package language

import language.LanguageItem

class ItemClickHandler(
	val fragment: LanguageFragment,
) : (LanguageItem) -> Unit {

	override fun invoke(lang: LanguageItem) {
		fragment.viewModel.apply {
			// A null list stays null, and unchanged items are kept as is.
			languagesLiveData.value = languagesLiveData.value?.map {
				when {
					it.id == lang.id -> it.copy(selected = true)
					it.selected -> it.copy(selected = false)
					else -> it
				}
			}
		}
	}
}

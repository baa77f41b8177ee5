/*
 * Models one language row and builds it from an AppLanguage. The title is looked up by the enum's
 * ordinal in a fixed string table, and every row gets the same icon. The ordinal also serves as
 * the row id, which DiffCallback uses to match rows across list updates.
 */
package language

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import app.locale.model.AppLanguage
import mini.moon.core.R

/**
 * One row of the language list: the language, its name and icon, and whether it is picked.
 */
data class LanguageItem(
    val id: Int,
    val code: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    var selected: Boolean = false
) {
    val isSelected: Boolean get() = selected

    class DiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.id == newItem.id
        /**
         * Contents are compared with data-class equality, so a change in selected alone makes a
         * matched row redraw.
         */
        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
    }

    companion object {
        /**
         * titles holds 20 entries, so this needs an ordinal from 0 to 19; a language at ordinal 20
         * or beyond throws on the array read.
         */
        fun toLanguageItem(language: AppLanguage) = LanguageItem(
            language.ordinal, language.code, titles[language.ordinal], R.drawable.ic_language_item
        )

        // In the order of AppLanguage.
        private val titles = intArrayOf(
            R.string.language_en, R.string.language_pt, R.string.language_es, R.string.language_tr,
            R.string.language_in, R.string.language_th, R.string.language_ru, R.string.language_ar,
            R.string.language_pl, R.string.language_vi, R.string.language_ro, R.string.language_de,
            R.string.language_ms, R.string.language_hu, R.string.language_ko, R.string.language_fr,
            R.string.language_cs, R.string.language_it, R.string.language_zh, R.string.language_ja
        )
    }
}

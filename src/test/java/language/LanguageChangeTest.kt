/*
 * Drives the language screen in three ways. From a fresh launch, choosing Spanish and pressing
 * Save leads to an introduction shown in Spanish. Tapping rows far apart makes recycled rows
 * rebind, and each row must then show its own language name. Opened alone with
 * LanguageParameters(false), Save repaints the same screen without starting anything, while a new
 * activity follows the last choice. pick() finds a row by language code in the adapter's list,
 * scrolls it into view and clicks its view holder.
 */
package language

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Language chosen on first setup, and changed later from the settings' language screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Twenty steps of 100 ms of main-looper time, without real sleeps; next() adds its own sleep
     * between rounds.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    /**
     * Polls up to 300 rounds and returns, and removes, the first started intent not yet taken,
     * failing if none appears.
     */
    private fun next(): Intent {
        repeat(300) {
            idle()
            Thread.sleep(2)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    private fun open(intent: Intent): FragmentActivity {
        val type = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        // idle() after setup() lets the screen's first posted work, such as list binding, finish
        // before the caller looks up views.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun FragmentActivity.view(name: String): View =
        findViewById(resources.getIdentifier(name, "id", app.packageName))

    /** Clicks the row of the language with this code in the language screen's list. */
    private fun FragmentActivity.pick(code: String) {
        val fragment = supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single()
        // The row index is the language's position in the adapter's current list; a code that is
        // not present gives -1, and the lookup that follows fails.
        val row = fragment.adapter.currentList.indexOfFirst { it.code == code }
        val list = view("rcvItems") as RecyclerView
        // Scrolling first makes sure a view holder exists for that position; otherwise
        // findViewHolderForAdapterPosition returns null for a row off screen.
        list.scrollToPosition(row)
        idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    @Test
    fun firstSetupSavesTheChosenLanguageAndTheNextScreensOpenInIt() {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language = open(next())
        language.pick("es")
        language.view("btnSave").performClick()
        val introduction = open(next())
        // The introduction started after Save runs with Spanish as its first locale, so the choice
        // is applied before the next activity is created.
        assertEquals("es", introduction.resources.configuration.locales[0].language)
        // The shared core string for save resolves to its Spanish text in that activity.
        assertEquals("Guardar", introduction.getString(mini.moon.core.R.string.common_save))
    }

    @Test
    fun rowsShowTheirOwnLanguageNameAfterATap() {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language = open(next())
        language.pick("es")
        val list = language.view("rcvItems") as RecyclerView
        val adapter = language.supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single().adapter
        // Taps far down and back recycle the rows onto other languages.
        language.pick(adapter.currentList.last().code)
        language.pick("en")
        assertTrue(list.childCount > 1)
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i)) as LanguageAdapter.ViewHolder
            // Each holder's bindingAdapterPosition gives the item it is bound to, and its title
            // must match that item's own string resource.
            val item = adapter.currentList[holder.bindingAdapterPosition]
            assertEquals(language.getString(item.titleRes), holder.binding.tvTitle.text.toString())
        }
    }

    @Test
    fun laterChangesStayOnTheScreenInTheNewLanguageAndNewActivitiesFollow() {
        val intent = IntentActivity.IntentBuilder.createIntent(
            app, LanguageFragment::class.java,
            android.os.Bundle().apply { putParcelable("arg_language_parameters", LanguageParameters(false)) }
        )!!
        // LanguageParameters(false) opens the screen as the later, standalone change rather than
        // as the first-setup step.
        val language = open(intent)
        language.pick("es")
        language.view("btnSave").performClick()
        idle()
        // After Save the same screen shows its title in Spanish, so the change is applied in
        // place.
        assertEquals("Elige el idioma", (language.view("tvTitle") as TextView).text.toString())
        language.pick("en")
        language.view("btnSave").performClick()
        idle()
        assertEquals(app.getString(mini.moon.core.R.string.common_choose_language), (language.view("tvTitle") as TextView).text.toString())
        language.pick("es")
        language.view("btnSave").performClick()
        idle()
        // Saving in this mode starts no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // A MainActivity created afterwards opens in Spanish, the last language saved.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals("es", main.resources.configuration.locales[0].language)
    }
}

package home

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.MainSharedPreferences
import java.util.concurrent.TimeUnit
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
import textures.minecraft.pe.free.R

/** Home, content lists, detail and import, driven from the app's start through the real views. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    private fun next(): Intent {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    private fun open(intent: Intent): FragmentActivity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()

    private fun FragmentActivity.press(name: String) =
        window.decorView.findViewById<View>(resources.getIdentifier(name, "id", app.packageName)).performClick()

    private inline fun <reified F : Fragment> FragmentActivity.screen() = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The start as a user goes: language Save, introduction Skip, then Home. */
    private fun startHome(): HomeFragment {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        open(next()).press("btnSave")
        open(next()).press("btnSkip")
        return open(next()).screen<HomeFragment>().also { idle() }
    }

    private fun RecyclerView.click(position: Int) = getChildAt(position).performClick()

    @Test
    fun homeShowsMenuAndTrendingAndItsControlsOpenTheirScreens() {
        val home = startHome()
        val binding = home.binding
        assertEquals(4, binding.recyclerView.childCount)
        assertTrue(binding.listView.childCount > 0)
        assertEquals(10, binding.listView.adapter!!.itemCount)

        binding.switchView.performClick()
        idle()
        assertTrue(MainSharedPreferences(app).isVersionCheckEnabled())

        binding.coinBalance.performClick()
        assertEquals("mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity", next().component!!.className)

        binding.bottomNav.selectedItemId = R.id.actionFavorites
        assertEquals("Favorites", next().getStringExtra("arg_content_type"))

        binding.titleView.text = "River"
        binding.avatarView.performClick()
        next().run { assertEquals("Search" to "River", getStringExtra("arg_content_type") to getStringExtra("arg_keyword")) }

        binding.recyclerView.click(2)
        assertEquals("New", next().getStringExtra("arg_content_type"))
        binding.listView.click(0)
        assertEquals(home.viewModel.contentList.value!![0], next().getParcelableExtra<Parcelable>("arg_content"))

        binding.toolbar.menu.performIdentifierAction(R.id.actionPremium, 0)
        assertEquals("mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity", next().component!!.className)
    }
}

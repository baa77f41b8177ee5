/*
 * Drives the app under Robolectric from its launcher to Home and on into the utility menu, the
 * guides, more apps and the packs list, checking the screen or intent each tap leads to. home()
 * opens each activity the code starts, pressing btnSave or btnSkip where none starts by itself.
 * next() then takes every later start from the shadow application, and open() builds that activity
 * and runs the main looper for a second. Tests change AdSdkStub switches and Remote Config
 * defaults, which the @After method sets back.
 */
package screens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import adsdk.AdSdkStub
import app.core.repo.MiniCoinRepo
import app.config.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import packs.PacksFragment
import app.recommendation.RecommendedAppsFragment
import home.HomeFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Packs, guides, utility and more apps, each reached from Home as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class MenuScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        // The switches are static and the Remote Config instance is shared, so without these
        // resets one test's values would carry into the next.
        AdSdkStub.privacyOptionsRequired = false
        AdSdkStub.failLoads = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun next(): Intent {
        // Runs at most 300 turns of 100 ms looper time, which is 30 s. The short real sleep lets
        // other threads post their work. Each start returned is removed, so it comes back only
        // once.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    private fun open(intent: Intent): FragmentActivity {
        // asSubclass throws ClassCastException for a class that is not a FragmentActivity; setup()
        // then takes the activity through create, start and resume.
        val type = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(intent: Intent) = open(intent).supportFragmentManager.fragments.first() as T

    /** From the launcher through language and introduction to Home. */
    private fun home(): HomeFragment {
        // Each turn opens the next started activity. When nothing starts by itself, it clicks
        // btnSave or btnSkip, whichever this screen has, and waits for a start again.
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (activity.javaClass.simpleName != "MainActivity") {
            activity = open(runCatching { next() }.getOrElse {
                listOf("btnSave", "btnSkip").firstNotNullOf { activity.findViewById<View>(app.resources.getIdentifier(it, "id", app.packageName)) }.performClick()
                next()
            })
        }
        return activity.supportFragmentManager.fragments.first() as HomeFragment
    }

    /**
     * Gives direct children only. For a RecyclerView these are the rows laid out at the moment,
     * and the 3000dp screen height set on the class makes more of them.
     */
    private fun ViewGroup.rows() = (0 until childCount).map { getChildAt(it) }

    private fun ViewGroup.row(text: String) = rows().first { text in texts(it) }

    private fun texts(view: View): List<String> = when {
        // isShown also checks every ancestor, so a hidden row adds none of its texts. A row
        // showing Fantasy and then Ad gives [Fantasy, Ad], depth first.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Intent.fragment() = getStringExtra("arg_fragment")

    private fun utility(): guide.ui.GuideFragment {
        home().binding.toolbar.rows().first { it is ImageButton }.performClick()
        return screen(next())
    }

    private fun View.press(name: String) = findViewById<View>(resources.getIdentifier(name, "id", app.packageName)).performClick()

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains text, ignoring case; single()
     * throws unless exactly one view matches.
     */
    private fun View.tap(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

    /** Runs the activity the screen started for a result, presses [button] there and hands its result back. */
    private fun FragmentActivity.answer(button: String) {
        val request = shadowOf(this).nextStartedActivityForResult
        val started = open(request.intent)
        started.window.decorView.tap(button)
        idle()
        // receiveResult looks up the request by its intent and calls this activity's
        // onActivityResult with the started activity's code and data. The idles let the work
        // posted after the tap and after the result run.
        shadowOf(this).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        idle()
    }

    @Test
    fun utilityGuideFromHomeToolbarShowsTheInstallSteps() {
        utility().binding.recyclerView.row("Guide").performClick()
        val guide = screen<app.guide.GuideFragment>(next())
        val steps = guide.binding.recyclerView.rows().flatMap { texts(it) }.filter { it.startsWith("Step") }
        assertEquals(5, steps.size)
        assertEquals("Step 1: Download the texture pack you like.", steps[0])
        guide.binding.toolbar.rows().first { it is ImageButton }.performClick()
        idle()
        assertTrue(guide.requireActivity().isFinishing)
    }

    @Test
    fun utilityEntriesOpenTheirScreensAndMoreAppsListsTheRecommendedApps() {
        // Set before the utility screen opens, so the consent SDK already reports privacy options
        // as required when the Privacy settings row is tapped.
        AdSdkStub.privacyOptionsRequired = true
        val utility = utility()
        val list = utility.binding.recyclerView
        // A lambda, so each call reads the log anew and sees events logged after this line.
        val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg } }
        list.row("Remove ads").performClick()
        assertEquals("mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity", next().component!!.className)
        list.row("Language: English").performClick()
        assertEquals("language.LanguageFragment", next().fragment())
        list.row("Share").performClick()
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        list.row("Privacy policy").performClick()
        assertEquals(Intent.ACTION_VIEW, next().action)
        list.row("Rate us").performClick()
        // Rate us starts no activity; one idle lets the rate dialog it adds as a child of the
        // utility fragment commit.
        idle()
        assertEquals(listOf("RateAppDialogFragment"), utility.childFragmentManager.fragments.map { it.javaClass.simpleName })
        list.row("Privacy settings").performClick()
        idle()
        assertTrue(events().contains("event on_gdpr_consent_form_rejected {}"))

        list.row("More apps").performClick()
        moreApps().recycleViewRecommendedApp.row("Example Notes").performClick()
        assertEquals("market://details?id=com.example.notes", next().dataString)
    }

    private fun moreApps() = (open(next()).supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as RecommendedAppsFragment).binding!!

    @Test
    fun moreAppsOpensTheStoreWithoutTheInAppListAndTheListShowsItsEmptyStateWithoutApps() {
        val list = utility().binding.recyclerView
        val config = FirebaseRemoteConfig.getInstance()
        // With the internal list turned off, More apps opens the store's developer page built from
        // developer_id as given: Example+Dev ends the URL as dev?id=Example+Dev.
        config.setDefaultsAsync(remoteConfigDefaults + mapOf("is_enabled_internal_more_apps" to false, "developer_id" to "Example+Dev"))
        list.row("More apps").performClick()
        assertEquals("https://play.google.com/store/apps/dev?id=Example+Dev", next().dataString)
        // setDefaultsAsync replaces the whole default map, so this call also restores the
        // internal-list switch and the developer id. An empty recommendations value leaves the
        // list without apps.
        config.setDefaultsAsync(remoteConfigDefaults + mapOf("recommendations" to ""))
        list.row("More apps").performClick()
        assertEquals(View.VISIBLE, moreApps().emptyStateView.visibility)
    }

    @Test
    fun packsFromHomeMenuOpenFeaturedNormalAdvancedAndPremiumPacks() {
        val home = home()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults + mapOf("premium_pack_ids" to "[\"1\"]", "advanced_pack_ids" to "[\"2\"]"))
        AdSdkStub.failLoads = true // no rewarded ad is preloaded
        home.binding.recyclerView.row("All content").performClick()
        val packs = screen<PacksFragment>(next())
        val list = packs.binding.recyclerView
        list.row("Example Notes").performClick()
        assertEquals("market://details?id=com.example.notes", next().dataString)
        list.row("Realistic").performClick()
        assertEquals("Realistic", next().getStringExtra("arg_content_type"))

        // Advanced: a failed rewarded ad leaves it locked, a watched one opens it as a normal pack.
        val fantasy = { list.row("Fantasy").performClick(); idle() }
        // Each pass opens the lock dialog as the packs fragment's only child, presses btnWatchAd
        // and answers Watch ad in the activity started for a result. failLoads is cleared after
        // the first pass, so only the second ad loads.
        for (fail in listOf(true, false)) {
            fantasy()
            packs.childFragmentManager.fragments.single().requireView().press("btnWatchAd")
            packs.requireActivity().answer("Watch ad")
            assertEquals(if (fail) listOf("Fantasy", "Ad") else listOf("Fantasy"), texts(list.row("Fantasy")))
            AdSdkStub.failLoads = false
        }
        fantasy()
        assertEquals("Fantasy", next().getStringExtra("arg_content_type"))

        // Premium: paid with coins, then a normal pack.
        val coins = GlobalContext.get().get<MiniCoinRepo>().apply { addCoins(15) }
        list.row("Simple").performClick()
        idle()
        packs.childFragmentManager.fragments.single().requireView().press("btnUseCoins")
        packs.requireActivity().answer("Pay")
        assertEquals(5, coins.balance.value)
        list.row("Simple").performClick()
        assertEquals("Simple", next().getStringExtra("arg_content_type"))
    }
}

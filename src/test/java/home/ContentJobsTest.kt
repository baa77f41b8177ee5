/*
 * End-to-end Robolectric tests that start from the launcher intent and walk the real screens:
 * language, introduction, Home, content lists, detail and the import screen. Each activity the app
 * starts is taken from the shadow application's queue by next() and built with open(), so a test
 * must consume intents in the order the app starts them. idle() and waitFor() advance the main
 * looper with short real sleeps, so that work on other threads can post back before assertions.
 * Koin is stopped after each test so the next start builds its own context. Package manager,
 * network and downloads are controlled through Robolectric shadows.
 */
package home

import android.content.Intent
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.app.DownloadManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.core.net.toFile
import app.alvinia.AlviNiaFragment
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import mini.moon.core.presentation.ui.common.IntentActivity
import androidx.appcompat.app.AlertDialog
import app.content.MainSharedPreferences
import app.guide.GuideFragment
import app.rewarded.ui.RewardedAdsSuggestionDialog
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import app.core.repo.MiniCoinRepo
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import app.repo.ContentRepo
import app.store.ContentMapper
import kotlinx.coroutines.runBlocking
import mini.tools.minecrafttextures.data.entity.DownloadInfo
import app.content.detail.ContentDetailFragment
import contentlist.ContentListFragment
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

    /**
     * The app's start sets up the global Koin context, so it is stopped here to let the next
     * test's start set it up again.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Twenty rounds of 100 ms of looper time, about 2 s in all, each with a 5 ms real sleep so
     * background threads can finish and post to the main looper.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(5) }

    /** Runs the main looper until [done] holds; Room and the repository work on IO threads. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 checks, each followed by idle(), before the test fails.
        repeat(100) { if (done()) return; idle() }
        throw AssertionError("condition not reached")
    }

    private fun next(): Intent {
        // Polls up to 300 times and returns the first started intent not yet taken; taking it
        // removes it from the queue, so each call gets the next start.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    /**
     * Builds the activity class named in the intent's component with that intent and runs it to
     * resumed through setup(); the cast fails if the class is not a FragmentActivity.
     */
    private fun open(intent: Intent): FragmentActivity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()

    /**
     * The id is resolved by resource name at run time, so views from modules whose R class is not
     * imported here can be clicked; an unknown name gives no view and the click throws.
     */
    private fun FragmentActivity.press(name: String) =
        window.decorView.findViewById<View>(resources.getIdentifier(name, "id", app.packageName)).performClick()

    /**
     * single() fails unless exactly one fragment of type F is attached to the activity.
     */
    private inline fun <reified F : Fragment> FragmentActivity.screen() = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The start as a user goes: language Save, introduction Skip, then Home. */
    private fun startHome(): HomeFragment {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Each open(next()) builds the screen the previous one started: the launcher starts the
        // language screen, whose Save starts the introduction, whose Skip starts the screen
        // holding Home.
        open(next()).press("btnSave")
        open(next()).press("btnSkip")
        // The extra idle() lets Home's first data load land before callers read its lists.
        return open(next()).screen<HomeFragment>().also { idle() }
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /**
     * getChildAt takes a laid-out child index, not an adapter position, so only rows currently on
     * screen can be clicked this way.
     */
    private fun RecyclerView.click(position: Int) = getChildAt(position).performClick()

    /** Clicks the row showing the given text (the menu also holds a recommended-app row). */
    private fun RecyclerView.clickRow(text: Int) = children.first { row ->
        ArrayList<View>().also { row.findViewsWithText(it, app.getString(text), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    }.performClick()

    /** Watches the rewarded ad the download suggestion offers; the success screen's close starts the download. */
    private fun watchAdForDownload(detail: ContentDetailFragment) {
        // The download suggestion must be the only DialogFragment among the detail's child
        // fragments.
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<View>(id("btnWatchAd")).performClick()
        idle()
        val watch = next()
        val ad = open(watch)
        ad.press("btnWatchAds")
        idle()
        // Robolectric does not pass results between separately built activities, so the ad
        // screen's result code and data are handed to the detail's activity by hand.
        shadowOf(detail.requireActivity()).receiveResult(watch, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        idle()
        // The next started screen is the success screen; answering it with RESULT_OK and no data
        // stands for its close, which starts the download.
        shadowOf(detail.requireActivity()).receiveResult(next(), Activity.RESULT_OK, null)
        idle()
    }

    private fun installGame(version: String) {
        // Registers the game package with the given version name, plus a launcher activity so the
        // game's launch intent resolves.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = GAME; versionName = version })
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(GAME, "$GAME.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName(GAME, "$GAME.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun homeShowsMenuAndTrendingAndItsControlsOpenTheirScreens() {
        val home = startHome()
        val binding = home.binding
        // The trending list shows rows, and its adapter holds ten items.
        assertEquals(5, binding.recyclerView.childCount) // four menu items and a recommended app
        assertTrue(binding.listView.childCount > 0)
        assertEquals(10, binding.listView.adapter!!.itemCount)

        binding.coinBalance.performClick()
        // The coin balance opens the coin screen, checked by its class name.
        assertEquals("mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity", next().component!!.className)

        binding.bottomNav.selectedItemId = R.id.actionFavorites
        assertEquals("Favorites", next().getStringExtra("arg_content_type"))

        // The search box takes its text from the edit-text screen; the button opens the results.
        binding.titleView.performClick()
        val edit = next()
        // The edit screen's result carries "River" under arg_output; the search box takes it, and
        // the button then searches for it.
        shadowOf(home.requireActivity()).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("arg_output", "River"))
        binding.avatarView.performClick()
        next().run { assertEquals("Search" to "River", getStringExtra("arg_content_type") to getStringExtra("arg_keyword")) }

        binding.subtitleView.performClick()
        assertEquals("Trending", next().getStringExtra("arg_content_type"))
        binding.listView.click(0)
        // The detail is opened with the same parcelable content as row 0 of Home's list.
        assertEquals(home.viewModel.contentList.value!![0], next().getParcelableExtra<Parcelable>("arg_content"))

        binding.toolbar.menu.performIdentifierAction(R.id.actionPremium, 0)
        assertEquals("mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity", next().component!!.className)
    }

    @Test
    fun listPagesAndOpensDetailWhichDownloadsCancelsAndKeepsFavourites() {
        val home = startHome()
        // Hide unsupported content: with game 1.19 the six items for 1.20 leave the lists.
        installGame("1.19.5")
        // The switch turns on the version check, which is read back from MainSharedPreferences.
        home.binding.switchView.performClick()
        assertTrue(MainSharedPreferences(app).isVersionCheckEnabled())
        home.binding.recyclerView.clickRow(R.string.home_latest_content)
        val list = open(next()).screen<ContentListFragment>().also { idle() }
        // With the version check on, 12 items remain: the 18 that Trending shows, less the six
        // marked for 1.20.
        assertEquals(12, list.viewModel.contentList.value!!.size)
        assertTrue(list.viewModel.contentList.value!!.none { it.supportVersion == "1.20" })
        assertTrue(list.binding.recyclerView.childCount > 0)
        list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
        idle()
        // Scrolling to the last row asks for another page; it adds nothing, so endReached is set
        // and the size stays at 12.
        assertTrue(list.viewModel.endReached)
        assertEquals(12, list.viewModel.contentList.value!!.size)
        // A category (from the packs screen) is filtered too; Trending (see all) takes every item.
        for ((type, size) in listOf("Realistic" to 2, "Trending" to 18)) {
            // Category and Trending lists are opened directly through IntentActivity with a
            // content type, without going through Home.
            val intent = IntentActivity.IntentBuilder.createIntent(app, ContentListFragment::class.java, bundleOf("arg_content_type" to type))!!
            assertEquals(size, open(intent).screen<ContentListFragment>().also { idle() }.viewModel.contentList.value!!.size)
        }

        list.binding.recyclerView.scrollToPosition(0)
        idle()
        list.binding.recyclerView.click(0)
        val detail = open(next()).screen<ContentDetailFragment>().also { idle() }
        val item = detail.viewModel.content.value!!
        assertEquals(list.viewModel.contentList.value!![0].id, item.id)
        // The shadow DownloadManager counts enqueued requests, so the download and its cancel can
        // be checked.
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))

        // Offline, the download stops at the network error dialog.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept and restored after the offline attempt.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        detail.downloadView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            assertEquals(app.getString(R.string.network_error_message), findViewById<TextView>(android.R.id.message)!!.text)
            dismiss()
        }
        connectivity.setActiveNetworkInfo(online)

        // No free download is left at first: the rewarded-ad suggestion comes up; a watched ad adds one.
        detail.downloadView.performClick()
        // Lets the rewarded-ad suggestion dialog attach before it is looked up.
        idle()
        watchAdForDownload(detail)
        // One request was enqueued, and the free download the ad granted is used up, leaving 0.
        assertEquals(1, manager.requestCount)
        assertEquals(0, detail.viewModel.remainAmount.value)
        // The download record is written off the main thread, so the test waits for the detail to
        // see it.
        waitFor { detail.viewModel.content.value!!.downloadInfo != null }

        detail.downloadView.findViewById<View>(id("tvCancel")).performClick()
        waitFor { detail.viewModel.content.value!!.downloadInfo == null }
        // Cancelling clears the download record and removes the request from DownloadManager.
        assertEquals(0, manager.requestCount)

        // The favourite is set from the detail's toolbar menu; its record also arrives off the
        // main thread.
        detail.binding.toolbar.menu.performIdentifierAction(R.id.actionFavorite, 0)
        waitFor { detail.viewModel.content.value!!.favoriteInfo != null }
        // Home's bottom navigation opens the favourites list, which must hold only the favourited
        // item.
        home.binding.bottomNav.selectedItemId = R.id.actionFavorites
        val favourites = open(next()).screen<ContentListFragment>().also { idle() }
        assertEquals(listOf(item.id), favourites.viewModel.contentList.value!!.map { it.id })
        // The toolbar's ImageButton child is its navigation button, and clicking it finishes the
        // list's activity.
        favourites.binding.toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(favourites.requireActivity().isFinishing)

        home.binding.titleView.text = "river"
        home.binding.avatarView.performClick()
        val found = open(next()).screen<ContentListFragment>().also { idle() }
        // Six results contain "River" although the query was "river", so the search does not
        // depend on letter case.
        assertEquals(6, found.viewModel.contentList.value!!.count { it.name!!.contains("River") })
    }

    /**
     * Types the query into Home's search box and opens the results screen its button starts.
     */
    private fun search(home: HomeFragment, text: String): ContentListFragment {
        home.binding.titleView.text = text
        home.binding.avatarView.performClick()
        return open(next()).screen<ContentListFragment>().also { idle() }
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyStateAndStopsLoading() {
        // "Nether" matches no item, so loading must end with an empty list and the empty state
        // shown.
        val found = search(startHome(), "Nether")
        waitFor { found.viewModel.contentList.value!!.isEmpty() }
        assertTrue(found.viewModel.endReached)
        assertEquals(View.VISIBLE, found.binding.emptyStateView.visibility)
    }

    @Test
    fun searchResultsShowEachMatchOnceAfterScrollingToTheEnd() {
        val found = search(startHome(), "st")
        // "st" matches 13 items; after the scroll to the end there are still 13, all with distinct
        // ids, so the next page added no duplicates.
        assertEquals(13, found.viewModel.contentList.value!!.size)
        found.binding.recyclerView.scrollToPosition(found.adapter.itemCount - 1)
        idle()
        assertTrue(found.viewModel.endReached)
        assertEquals(13, found.viewModel.contentList.value!!.map { it.id }.distinct().size)
        assertEquals(13, found.viewModel.contentList.value!!.size)
    }

    @Test
    fun finishedDownloadImportsIntoTheGameOpensItAndUninstalls() {
        val home = startHome()
        val item = home.viewModel.contentList.value!![0]
        // A running download that DownloadManager then completes: Home's observer marks the row done.
        val manager = app.getSystemService(DownloadManager::class.java)
        // A stored content whose download is running, pointing at a real DownloadManager request
        // aimed at the item's local file; the shadow then marks that request successful so the app
        // sees it finish.
        val entity = ContentMapper.toContentData(item).let { it.copy(downloadInfo = DownloadInfo(
            manager.enqueue(DownloadManager.Request(Uri.parse("https://example.com/p")).setDestinationUri(it.getLocalUri(app))),
            DownloadManager.STATUS_RUNNING, 4, 0, 1)) }
        shadowOf(shadowOf(manager).getRequest(entity.downloadInfo!!.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // The content is saved and waited on with runBlocking, so the row exists before Home's
        // item is opened.
        runBlocking { GlobalContext.get().get<ContentRepo>().saveContents(arrayOf(entity)) }
        // The pack file is written at the content's local path; its text is later read back
        // through the share intent and checked to be gone after uninstall.
        val file = entity.getLocalUri(app).toFile().apply { parentFile!!.mkdirs(); writeText("pack") }

        home.binding.listView.click(0)
        val detail = open(next()).screen<ContentDetailFragment>()
        // The detail picks up the successful status from its observer, after which the item counts
        // as installed.
        waitFor { detail.viewModel.content.value!!.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
        home.binding.bottomNav.selectedItemId = R.id.actionInstalled
        val installed = open(next()).screen<ContentListFragment>().also { idle() }
        assertEquals(listOf(item.id), installed.viewModel.contentList.value!!.map { it.id })
        detail.binding.tvHelp.performClick()
        // Help opens the guide, named in the intent's arg_fragment extra.
        assertEquals(GuideFragment::class.java.name, next().getStringExtra("arg_fragment"))
        detail.downloadView.performClick()
        val launcher = open(next()).screen<AlviNiaFragment>().also { idle() }
        // Without the game installed, the prompt offers its store page.
        launcher.requireActivity().press("btnInstall")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Without the game, confirming the prompt opens the game's store page through a market
        // link.
        assertEquals("market://details?id=$GAME", next().dataString)
        // With version 1.20.1 installed, Install now shares the pack instead of prompting.
        installGame("1.20.1")
        launcher.requireActivity().press("btnInstall")
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared uri is a content uri under the app's provider authority, and reading it
        // through the content resolver gives the file's text.
        assertEquals("textures.minecraft.pe.free.provider", share.data!!.authority)
        assertEquals("pack", app.contentResolver.openInputStream(share.data!!)!!.reader().readText())
        idle()
        // Sharing the pack marks the content as installed in the launcher's view model.
        assertTrue(launcher.viewModel.content.isInstalled)

        launcher.requireActivity().press("btnOpenMinecraft")
        // Open starts an activity in the game's package.
        assertEquals(GAME, next().component!!.packageName)

        detail.binding.ivUninstall.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming uninstall clears the download record and deletes the pack file.
        waitFor { detail.viewModel.content.value!!.downloadInfo == null }
        assertFalse(file.exists())
        // The uninstall message comes through the rating prompt while the app is not rated yet.
        idle()
        assertTrue(detail.childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment")?.isAdded == true)
    }

    @Test
    fun pricedItemIsPaidWithCoinsAndAFailedDownloadIsCleared() {
        val home = startHome()
        val coins = GlobalContext.get().get<MiniCoinRepo>()
        // The balance is set both in stored preferences and in the live value to 25; after
        // checkout it is 15, so this item costs 10 coins.
        coins.coreSharedPreferences.preferences.edit().putInt("pref_coin_balance", 25).commit()
        coins.balance.value = 25
        home.binding.recyclerView.clickRow(R.string.home_premium_content)
        val premium = open(next()).screen<ContentListFragment>().also { idle() }
        // The premium list holds three items.
        assertEquals(3, premium.viewModel.contentList.value!!.size)
        premium.binding.recyclerView.click(0)
        val detail = open(next()).screen<ContentDetailFragment>().also { idle() }
        detail.downloadView.performClick()
        idle()
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Paying with coins starts the checkout screen, whose result is passed back by hand once
        // it is confirmed.
        dialog.requireDialog().findViewById<View>(id("btnUseCoins")).performClick()
        idle()
        val pay = next()
        val checkout = open(pay) as MiniCoinCheckoutActivity
        checkout.binding.btnConfirm.performClick()
        idle()
        assertEquals(15, coins.balance.value)
        shadowOf(detail.requireActivity()).receiveResult(pay, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // The purchase is written off the main thread, so the test waits for isPurchased.
        waitFor { detail.viewModel.content.value!!.isPurchased }
        // Bought, the item is downloaded like a free one: with no free download left, the ad suggestion.
        assertTrue(detail.childFragmentManager.fragments.single() is RewardedAdsSuggestionDialog)
        // A download DownloadManager fails is reported and cleared, so it can be tried again.
        watchAdForDownload(detail)
        val manager = app.getSystemService(DownloadManager::class.java)
        waitFor { detail.viewModel.content.value!!.downloadInfo != null }
        // The request is read back by the id the detail stored, and the shadow marks it failed.
        val request = shadowOf(manager).getRequest(detail.viewModel.content.value!!.downloadInfo!!.downloadId)
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED)
        // A failed download clears the record so it can be tried again, and it sets an error shown
        // in a dialog.
        waitFor { detail.viewModel.content.value!!.downloadInfo == null }
        assertTrue(detail.viewModel.error.value != null && ShadowDialog.getLatestDialog().isShowing)
    }

    private companion object {
        /**
         * Package name of the game, used for the fake install, its store link and launching it.
         */
        const val GAME = "com.mojang.minecraftpe"
    }
}

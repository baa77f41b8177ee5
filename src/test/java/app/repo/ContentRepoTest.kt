/*
 * Checks ContentRepo inside the fully started app, using its Koin-provided DAO and
 * DownloadManager. Content lists are paged from bundled assets and saved rows read back from the
 * DAO. A download's id and status travel into the row while observeAllContent is collected, and
 * canceling clears the row and the request. A download also prunes the content folder, and
 * ContentMapper maps in both directions. Each test resolves its objects from the live Koin context
 * and stops Koin afterwards.
 */
package app.repo

import android.app.DownloadManager
import android.content.Context
import app.content.ContentDao
import app.datastate.flow.DataState
import app.store.ContentMapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** Runs in the app as it starts (App and its Koin modules). */
@RunWith(RobolectricTestRunner::class)
class ContentRepoTest {
    /**
     * Field initializers run per test instance, after Robolectric has started the app and its Koin
     * modules.
     */
    private val koin = GlobalContext.get()
    private val repo = koin.get<ContentRepo>()
    private val dao = koin.get<ContentDao>()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Takes the final emission; if it is not a Result the cast throws and the test fails.
     */
    private suspend fun <T> Flow<DataState<T>>.result() = (last() as DataState.Result<T>).result

    @Test
    fun listsComeFromTheBundledAssetsIntoTheDatabase() = runBlocking {
        val pvp = repo.getContentList("PvP", 1).result()
        // Page 1 of "PvP" holds ids 601 to 603, page 2 is empty, and page 1 of "Trending" has 18
        // items.
        assertEquals(listOf(601L, 602L, 603L), pvp.map { it.contentId })
        assertEquals(emptyList<Any>(), repo.getContentList("PvP", 2).result())
        assertEquals(18, repo.getContentList("Trending", 1).result().size)
        repo.saveContents(arrayOf(pvp[0]))
        // Only the one saved row is in the database afterwards.
        assertEquals(listOf(pvp[0]), dao.observeAll().first())
    }

    @Test
    fun completedDownloadMarksTheRowAndCancelClearsIt() = runBlocking {
        val item = repo.getContentList("Simple", 1).result()[0]
        repo.saveContents(arrayOf(item))
        // The result is the DownloadManager id, and it is stored in the row's downloadInfo.
        val id = repo.downloadContent(item).result()
        assertEquals(id, dao.observeById(item.contentId).first()!!.downloadInfo!!.downloadId)
        // The row's status is expected to change while observeAllContent is being collected, so a
        // collector runs on IO for the wait.
        val observer = launch(Dispatchers.IO) { repo.observeAllContent().collect {} }
        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Marking the shadowed request successful stands for the system finishing the download.
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        // The wait is capped at 10 s so a status that never arrives fails the test instead of
        // hanging it.
        val done = withTimeout(10_000) {
            dao.observeById(item.contentId).first { it!!.downloadInfo!!.status == DownloadManager.STATUS_SUCCESSFUL }
        }
        observer.cancel()
        // A completed row is listed under the "Downloaded" type.
        assertEquals(listOf(done), repo.observeContentByType("Downloaded").first())
        repo.cancelDownload(done!!).result()
        assertNull(dao.observeById(item.contentId).first()!!.downloadInfo)
        // Canceling clears downloadInfo and also removes the request from DownloadManager.
        assertEquals(0, manager.requestCount)
    }

    @Test
    fun theObservedListShowsADownloadWhileItIsStillRunning() = runBlocking {
        val item = repo.getContentList("Simple", 1).result()[0]
        repo.saveContents(arrayOf(item))
        val id = repo.downloadContent(item).result()
        val rows = withTimeout(10_000) {
            repo.observeAllContent().mapNotNull { (it as? DataState.Result)?.result }
                .first { list -> list.any { it.downloadInfo?.downloadId == id } }
        }
        assertEquals(listOf(item.contentId), rows.map { it.contentId })
    }

    @Test
    fun downloadKeepsFewerThan100FilesDroppingTheOldest() = runBlocking {
        val dir = context.getExternalFilesDir("content")!!
        // 105 files get modification times 1 s to 105 s, so old_1 is the oldest.
        val files = (1..105).map { File(dir, "old_$it").apply { writeText("x"); setLastModified(it * 1000L) } }
        repo.downloadContent(repo.getContentList("Modern", 1).result()[0]).result()
        // 105 minus the 6 oldest leaves 99, old_7 to old_105, and the listing holds nothing else.
        assertEquals(99, dir.listFiles()!!.size)
        assertEquals(files.drop(6).toSet(), dir.listFiles()!!.toSet())
    }

    @Test
    fun mapperKeepsTheIdBothWays() = runBlocking {
        val item = repo.getContentList("Fantasy", 1).result()[0]
        val ui = koin.get<ContentMapper>().toUiModel(item)
        assertEquals(item.contentId, ui.id)
        assertEquals("https://srv1.content-mirror.example/MASTER_PLUS/TEXTURES/IMAGES/3_1_0.jpg", ui.thumbnailUrl)
        // Mapping back keeps every field except isPurchased and isInstalled, which come back
        // false.
        assertEquals(item.copy(isPurchased = false, isInstalled = false), ContentMapper.toContentData(ui))
    }
}

/*
 * Starts Koin with dataModule for each test instance, takes ContentDao from it, and checks how
 * saving, favouriting and upserting one ContentEntity change the stored rows. tearDown closes
 * MainDatabase and stops Koin, because the next instance's startKoin fails while Koin is still
 * running.
 */
package app.content

import android.app.Application
import app.di.dataModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import minecraft.textures.model.ContentEntity
import mini.tools.minecrafttextures.data.entity.FavoriteInfo
import mini.tools.minecrafttextures.data.local.MainDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDaoTest {
    private val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(dataModule) }.koin
    private val dao = koin.get<ContentDao>()
    /**
     * The base row has contentId 7 and no favourite info.
     */
    private val item = ContentEntity(7, "Stone", "d", 3, 7, 1.5, "1.20", 100, 0.0, null, null, null, null)

    @After
    fun tearDown() {
        koin.get<MainDatabase>().close()
        stopKoin()
    }

    @Test
    fun savingAnItemTwiceUpdatesItsRow() = runBlocking {
        dao.insertAll(item)
        dao.insertAll(item.copy(name = "Stone 2", isPurchased = true))
        // Saving the same id twice leaves one row holding the second version.
        assertEquals(listOf(item.copy(name = "Stone 2", isPurchased = true)), dao.observeAll().first())
    }

    @Test
    fun favouritePersistsUntilCleared() = runBlocking {
        dao.insertAll(item, item.copy(contentId = 8))
        // Saving row 7 again with FavoriteInfo(50) marks only it as a favourite, leaving row 8
        // unmarked.
        dao.insertAll(item.copy(favoriteInfo = FavoriteInfo(50)))
        assertEquals(listOf(7L), dao.observeFavorites().first().map { it.contentId })
        assertEquals(FavoriteInfo(50), dao.observeById(7).first()!!.favoriteInfo)
        // Upserting the base item with null favoriteInfo clears the favourite.
        dao.upsert(item)
        assertEquals(emptyList<ContentEntity>(), dao.observeFavorites().first())
    }
}

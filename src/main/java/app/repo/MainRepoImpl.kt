/*
 * MainRepoImpl serves content lists from bundled JSON assets, keeps rows in ContentDao and manages
 * pack downloads through ContentDownloadService. Most list methods build a cold flow that reads
 * every category asset through getAllLocalContentList, checks the result with validateContent, and
 * wraps what is emitted with toDataState. Download state lives in each entity's downloadInfo:
 * downloadContent writes it and cancelDownload clears it. observeAllContent runs DownloadObserver
 * again on each new DAO emission.
 */
package app.repo

import android.content.Context
import androidx.core.net.toFile
import app.content.ContentDao
import app.content.MainSharedPreferences
import app.datastate.flow.DataState
import app.datastate.flow.toDataState
import app.errors.ContentRestrictedException
import app.errors.NoContentException
import app.files.LastModifiedComparator
import app.remote.ApiProvider
import app.remote.ContentDownloadService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import minecraft.textures.model.ContentCategory
import minecraft.textures.model.ContentEntity
import mini.tools.minecrafttextures.data.entity.DownloadInfo

/**
 * remoteConfigRepo supplies the restricted name and description strings that validateContent
 * checks against.
 */
class MainRepoImpl(
    internal val applicationContext: Context,
    internal val apiServiceProvider: ApiProvider,
    internal val contentDao: ContentDao,
    internal val contentDownloadService: ContentDownloadService,
    internal val mainSharedPreferences: MainSharedPreferences,
    private val remoteConfigRepo: RemoteSettings
) : ContentRepo {
    /**
     * The query is ignored, and only the one asset named by the category is parsed, with no
     * validation or sorting. A missing asset or bad JSON throws inside the flow, where toDataState
     * receives it.
     */
    override fun loadCategory(
        category: String,
        query: String?
    ): Flow<DataState<List<ContentEntity>>> {
        return flow {
            val contents = Gson().fromJson<List<ContentEntity>>(
                readAssetJson(category),
                object : TypeToken<List<ContentEntity>>() {}.type
            )
            emit(contents)
        }.toDataState()
    }

    override fun observeAllContent(): Flow<DataState<List<ContentEntity>>> {
        return contentDao.observeAll().distinctUntilChanged()
            // Keeps the rows of running downloads in step with DownloadManager.
            .transformLatest {
                emit(it)
                // The current rows are emitted before the observer runs, and a newer DAO emission
                // cancels the running observer through transformLatest.
                DownloadObserver(this@MainRepoImpl)(it)
            }
            .onStart { emit(getAllLocalContentList(false)) }
            .toDataState()
    }

    override fun searchContent(
        page: Int,
        query: String?
    ): Flow<DataState<List<ContentEntity>>> {
        return flow {
            // The bundled assets hold a single page, so later pages of a search are empty and end the paging.
            if (page > 1) return@flow emit(emptyList())
            // Matching ignores case, so the query "stone" keeps a pack named "Stone Pack". A null
            // query keeps everything, and a non-null query drops entities with no name.
            val contents = getAllLocalContentList(false).filter { content ->
                query == null || content.name?.contains(query, ignoreCase = true) == true
            }
            // Validation runs on the filtered list, so a first-page search with no matches fails
            // with NoContentException.
            validateContent(contents, page)
            emit(contents)
        }.toDataState()
    }

    override fun loadContentPage(
        page: Int,
        categoryId: Int?,
        query: String?
    ): Flow<DataState<List<ContentEntity>>> {
        // categoryId and query are ignored, and every page returns the full sorted list; the page
        // number only affects the empty check in validateContent.
        return flow {
            val contents = getAllLocalContentList(false)
            validateContent(contents, page)
            emit(contents)
        }.toDataState()
    }

    override fun observeContent(id: Long): Flow<DataState<ContentEntity?>> {
        return contentDao.observeById(id).distinctUntilChanged().toDataState()
    }

    override fun observeContentByType(type: String): Flow<List<ContentEntity>> {
        // Any other type yields a single empty list.
        return when (type) {
            "Favorites" -> contentDao.observeFavorites()
            "Downloaded" -> contentDao.observeDownloaded()
            else -> flowOf<List<ContentEntity>>(emptyList())
        }.distinctUntilChanged()
    }

    override suspend fun saveContents(contents: Array<ContentEntity>) {
        contentDao.insertAll(*contents)
    }

    override fun refreshContent(): Flow<DataState<List<ContentEntity>>> {
        return flow {
            emit(getAllLocalContentList(false))
        }.toDataState()
    }

    override fun downloadContent(content: ContentEntity): Flow<DataState<Long>> {
        return flow<Long> {
            // Keeps fewer than 100 files in the content directory, removing the first ones by sort order
            val contentDir = applicationContext.getExternalFilesDir("content")
            if (contentDir != null) {
                try {
                    val files = contentDir.listFiles()
                    if (files != null && files.size >= 100) {
                        val sortedFiles = files.sortedWith(LastModifiedComparator()).toMutableList()
                        // For example, 120 files leave 99 after the first 21 in comparator order
                        // are removed. Each file leaves the list even when delete returns false.
                        while (sortedFiles.size >= 100) {
                            sortedFiles[0].delete()
                            sortedFiles.removeAt(0)
                        }
                    }
                } catch (e: Exception) {
                    // cleanup failures are ignored
                }
            }
            val localUri = content.getLocalUri(applicationContext)
            val file = localUri.toFile()
            // Any earlier file at the target Uri is removed before the new download is enqueued
            // there.
            if (file.exists()) {
                file.delete()
            }
            val downloadUrl = content.buildDownloadUrl(apiServiceProvider.baseUrl)
            val title = content.name ?: ""
            val downloadId = contentDownloadService.enqueue2(localUri, downloadUrl, title)
            // An existing downloadedAt is kept, so a re-download keeps its first timestamp;
            // otherwise the current time is used.
            val downloadInfo = DownloadInfo(
                downloadId,
                1,
                0L,
                0L,
                content.downloadInfo?.downloadedAt ?: System.currentTimeMillis()
            )
            // The row is updated before the id is emitted, so collectors of the DAO see the new
            // downloadId first.
            contentDao.updateAll(content.copy(downloadInfo = downloadInfo))
            emit(downloadId)
        }.toDataState()
    }

    override fun startDownload(content: ContentEntity): Flow<DataState<Unit>> {
        return flow<Unit> {
            // The entity is written exactly as given, with no change to its downloadInfo.
            contentDao.updateAll(content)
            emit(Unit)
        }.toDataState()
    }

    override fun cancelDownload(content: ContentEntity): Flow<DataState<Unit>> {
        return flow<Unit> {
            // DownloadManager cancellation only happens when a downloadInfo exists, but the file
            // delete and the row reset always run.
            val downloadInfo = content.downloadInfo
            if (downloadInfo != null) {
                contentDownloadService.cancel(downloadInfo.downloadId)
            }
            val file = content.getLocalUri(applicationContext).toFile()
            if (file.exists()) {
                file.delete()
            }
            contentDao.updateAll(content.copy(downloadInfo = null))
            emit(Unit)
        }.toDataState()
    }

    override fun getContentList(type: String, page: Int): Flow<DataState<List<ContentEntity>>> {
        // The bundled assets hold a single page, so later pages are empty and end the paging.
        return flow { if (page > 1) emit(emptyList()) else GetContentListFromLocal(type, this@MainRepoImpl, null)(this) }
            .toDataState()
    }

    override fun uninstallContent(content: ContentEntity): Flow<DataState<Any?>> {
        // UninstallContentCollector does the work and emits into this flow's collector.
        return flow<Any?> { UninstallContentCollector(content, this@MainRepoImpl).collect(this) }.toDataState()
    }

    /**
     * Each category asset is parsed in its own async child. If any read fails, coroutineScope
     * cancels the others and rethrows. Results are appended in ContentCategory declaration order.
     */
    public suspend fun getAllLocalContentList(unsorted: Boolean): List<ContentEntity> {
        val sum = mutableListOf<ContentEntity>()

        coroutineScope {
            val deferredLists = mutableListOf<Deferred<List<ContentEntity>>>()
            for (category in ContentCategory.values()) {
                val deferred = async {
                    Gson().fromJson<List<ContentEntity>>(
                        readAssetJson(category.name),
                        object : TypeToken<List<ContentEntity>>() {}.type
                    )
                }
                deferredLists.add(deferred)
            }
            deferredLists.awaitAll().forEach { result ->
                sum.addAll(result)
            }
        }
        // Newest first; a missing timestamp counts as 0
        val comparator = Comparator<ContentEntity> { o1: ContentEntity, o2: ContentEntity ->
            val t1 = (o1.timestamp ?: 0L)
            val t2 = (o2.timestamp ?: 0L)
            // With timestamps 5, null and 9, the sorted order is 9, 5, null. Because sortedWith is
            // stable, equal timestamps keep category order.
            t2.compareTo(t1)
        }
        return if (unsorted) {
            sum
        } else {
            sum.sortedWith(comparator)
        }
    }

    internal fun readAssetJson(category: String?): String {
        // The category string becomes the asset file name with a ".json" suffix, and use closes
        // the reader even when reading fails.
        return applicationContext.assets.open("$category.json")
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    }

    internal fun currentLanguage(): String {
        // This returns "ru" when the default locale's language is Russian and "en" for every other
        // language.
        return if (Locale.getDefault().language == "ru") Locale.getDefault().language else "en"
    }

    internal fun validateContent(contents: List<ContentEntity>, page: Int) {
        // The restriction check runs first, so restricted content throws
        // ContentRestrictedException even when the page is otherwise valid.
        val check = contents.any { content ->
            content.name?.contains(remoteConfigRepo.restrictedName, ignoreCase = true) == true ||
                    content.description?.contains(remoteConfigRepo.restrictedDescription, ignoreCase = true) == true
        }
        if (check) {
            throw ContentRestrictedException("Restricted content")
        }
        // An empty list is only an error on page 1, and later pages may be empty.
        if (page == 1 && contents.isEmpty()) {
            throw NoContentException("No content")
        }
    }

}

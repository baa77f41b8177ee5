package app.repo

import app.datastate.flow.DataState
import kotlinx.coroutines.flow.Flow
import minecraft.textures.model.ContentEntity

/** The name the DI modules use for this interface. */
typealias MainRepo = ContentRepo

interface ContentRepo {
    fun loadCategory(category: String, query: String?): Flow<DataState<List<ContentEntity>>>

    fun observeAllContent(): Flow<DataState<List<ContentEntity>>>

    fun searchContent(page: Int, query: String?): Flow<DataState<List<ContentEntity>>>

    fun loadContentPage(page: Int, categoryId: Int?, query: String?): Flow<DataState<List<ContentEntity>>>

    fun observeContent(id: Long): Flow<DataState<ContentEntity?>>

    /**
     * Unlike the other methods this returns a plain Flow of entities, not a DataState flow.
     */
    fun observeContentByType(type: String): Flow<List<ContentEntity>>

    suspend fun saveContents(contents: Array<ContentEntity>)

    fun refreshContent(): Flow<DataState<List<ContentEntity>>>

    /** A content list page from the bundled assets: "New", "Premium", "Search", "Trending" or a category path. */
    fun getContentList(type: String, page: Int): Flow<DataState<List<ContentEntity>>>

    fun downloadContent(content: ContentEntity): Flow<DataState<Long>>

    fun startDownload(content: ContentEntity): Flow<DataState<Unit>>

    fun cancelDownload(content: ContentEntity): Flow<DataState<Unit>>

    /** Deletes the local pack file and clears the row's download. */
    fun uninstallContent(content: ContentEntity): Flow<DataState<Any?>>
}

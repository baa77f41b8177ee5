package app.repo

import kotlinx.coroutines.flow.Flow
import minecraft.textures.model.ContentEntity
import qf.l_2

interface ContentRepo {
    fun loadCategory(category: String, query: String?): l_2

    fun observeAllContent(): l_2?

    fun searchContent(page: Int, query: String?): l_2

    fun loadContentPage(page: Int, categoryId: Int?, query: String?): l_2?

    fun observeContent(id: Long): l_2

    /**
     * Unlike the other methods this returns a plain Flow of entities, not the l_2 result type.
     */
    fun observeContentByType(type: String): Flow<List<ContentEntity>>

    suspend fun saveContents(contents: Array<ContentEntity>)

    fun refreshContent(): l_2?

    fun downloadContent(content: ContentEntity): l_2?

    fun startDownload(content: ContentEntity): l_2?

    fun cancelDownload(content: ContentEntity): l_2?
}

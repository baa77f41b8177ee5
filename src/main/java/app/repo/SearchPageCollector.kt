/*
 * Runs one page of a texture search and emits the resulting list into a flow collector, after the
 * repo has checked the items against that page.
 */
package app.repo

import kotlinx.coroutines.flow.FlowCollector
import minecraft.textures.model.ContentEntity

class SearchPageCollector(
    private val query: String?,
    private val page: Int,
    private val repo: MainRepoImpl
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val trimmedQuery = query?.trim()
        // A null query, or one that is only whitespace, emits an empty list and skips the API
        // call.
        if (trimmedQuery.isNullOrEmpty()) {
            collector.emit(emptyList<ContentEntity>())
            return
        }

        val limit = 10
        // The page is one-based with 10 items per page, so page 1 asks for 0 to 10 and page 3 for
        // 20 to 30.
        val offset = (page - 1) * limit
        val items = repo.apiServiceProvider.activeApi.searchItems(
            "textures",
            trimmedQuery,
            offset,
            offset + limit,
            5,
            1,
            repo.currentLanguage()
        ) ?: listOf()
        repo.validateContent(items, page)
        collector.emit(items)
    }
}

/*
 * Loads one page of remote texture items for a category and tag query, passes them to the
 * repository's validateContent with the page number, then emits them. A null category is allowed
 * through.
 */
package app.repo

import minecraft.textures.model.ContentCategory as LocalCategory
import app.version.AppVersion
import minecraft.textures.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class ContentPageFlow(private val category: String?, private val page: Int, private val repo: MainRepoImpl,private val sortOption: Int?,private val query: String?){

    suspend operator fun invoke(collector: FlowCollector<List<ContentEntity>>){
        // Unknown category names emit an empty list without making any request.
        if(category != null && category !in listOf("New","Premium") && (category in LocalCategory.values().map { it.path } ).not()) {
            collector.emit(listOf())
            return
        }
        // Pages start at 1 with ten items each, so page 3 requests start 20 and end 30.
        val start = (page-1)*10
        val end = start + 10
        
        // "New" and "Premium" are sent as a null category. A null response becomes an empty list.
        val result = repo.apiServiceProvider.activeApi.getItems("textures", start, end,0,if(category=="New") "t" else "d",sortOption,5,
            supportVer = if(repo.mainSharedPreferences.isVersionCheckEnabled()) AppVersion.getVersionName() else "0.0",
            1,
            lang = repo.currentLanguage(),
            category.takeIf { it !in listOf("New", "Premium") },
            tags = query
        ) ?: listOf()
        repo.validateContent(result,page)

        collector.emit(result)


    }
}

/*
 * Requests the top texture items from the active API, validates them as page 1 through the
 * repository, and emits them. A null response or a missing textures field emits an empty list.
 */
package app.repo

import app.version.AppVersion
import minecraft.textures.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

class TopContentFlow(private val repo: MainRepoImpl){
    suspend operator fun invoke(collector: FlowCollector<List<ContentEntity>>){
        val top = repo.apiServiceProvider.activeApi.getTopItems(5,
            supportVer = if(repo.mainSharedPreferences.isVersionCheckEnabled()) AppVersion.getVersionName() else "0.0",
            1,
            lang = repo.currentLanguage()
        )?.textures ?: listOf()
        repo.validateContent(top,1)
        collector.emit(top)
    }
}

/*
 * Follows the download progress of each item that is not queued and writes every update into the
 * local database.
 */
package app.repo

import kotlinx.coroutines.Dispatchers.IO as IoDispatcher
import minecraft.textures.model.ContentEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn

class DownloadObserver(private val repo: MainRepoImpl){
  suspend operator fun invoke(value: List<ContentEntity>){

        if(value.isEmpty()) return
        // Items without downloadInfo, or whose download is still queued, are skipped. Nothing
        // happens if none remain.
        val workingContentItems = value.filter {
            it.downloadInfo!=null && repo.contentDownloadService.isQueued(it.downloadInfo.downloadId).not()
        }.takeIf { it.isNotEmpty() } ?: return
         coroutineScope {
             // Each flow is collected to completion before the next item's observation starts,
             // because collect suspends here and nothing is launched in parallel.
             workingContentItems.forEach { contentItem ->
                 repo.contentDownloadService.observeDownload(contentItem.downloadInfo!!).flowOn(IoDispatcher).collect { downloadInfo ->
                     repo.contentDao.update(contentItem.copy( downloadInfo = downloadInfo))
                 }
             }
         }
    }
}

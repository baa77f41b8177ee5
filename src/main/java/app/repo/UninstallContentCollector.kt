/*
 * Uninstalls one content item by deleting its local file if present, then storing the item again
 * without download info, and emits Unit to signal completion.
 */
package app.repo

import androidx.core.net.toFile
import kotlinx.coroutines.flow.FlowCollector
import minecraft.textures.model.ContentEntity

class UninstallContentCollector(private val item: ContentEntity, private val repo: MainRepoImpl) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val context = repo.applicationContext
        val file = item.getLocalUri(context).toFile()
        if (file.exists()) {
            file.delete()
        }
        // The database is updated even when no file existed, so the item always ends up marked as
        // not downloaded.
        repo.contentDao.upsert(item.copy(downloadInfo = null))
        collector.emit(Unit)
    }
}

/*
 * Flips the favorite mark of the shown item and saves it, running the save on the IO dispatcher
 * inside a flow collected only to drive it.
 */
package app.content.detail

import app.datastate.flow.toDataState
import app.store.ContentMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mini.tools.minecrafttextures.data.entity.FavoriteInfo

class ToggleFavoriteAction(
    private val viewModel: ContentDetailViewModel
) {
    suspend fun toggle() {
        flow {
            val content = viewModel.content.value ?: return@flow
            val contentData = ContentMapper.toContentData(content).let {
                // A null favoriteInfo becomes one stamped with the current time; an existing one
                // is cleared.
                it.copy(favoriteInfo = if (it.favoriteInfo == null) FavoriteInfo(System.currentTimeMillis()) else null)
            }
            viewModel.mainRepo.saveContents(arrayOf(contentData))
            emit(Unit)
        }.toDataState().flowOn(Dispatchers.IO).collect { }
    }
}

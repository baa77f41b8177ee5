/*
 * Uninstalls the shown item through the repository, collecting its result flow on the IO
 * dispatcher and turning success into uninstallSuccessEvents and errors into handleError.
 */
package app.content.detail

import app.store.ContentMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class UninstallContentAction(
    private val viewModel: ContentDetailViewModel
) {
    suspend fun uninstall() {
        // With no item set, nothing is uninstalled and no event fires.
        val content = viewModel.content.value ?: return
        val contentData = ContentMapper.toContentData(content)
        viewModel.mainRepo.uninstallContent(contentData).flowOn(Dispatchers.IO).collect {
            it.onSuccess { viewModel.uninstallSuccessEvents.value = Unit }
            it.onError { error -> viewModel.handleError(error) }
        }
    }
}

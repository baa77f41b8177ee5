/*
 * Saves the view model's current content and then collects the repository's download flow for it.
 * Each success value goes to PendingDownloadIdSetter, and each error goes to
 * DownloadErrorReporter. The save finishes before the download request starts, and both it and the
 * flow upstream run on the IO dispatcher.
 */
package app.content.detail

import app.datastate.flow.DataState
import app.store.ContentMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import minecraft.textures.model.ContentEntity

/**
 * Handles downloading content by saving it locally and triggering the download process.
 */
class DownloadContentCoroutine(
    private val viewModel: ContentDetailViewModel
) {
    suspend operator fun invoke() {
        // Does nothing when no content is loaded yet.
        val current = viewModel.content.value ?: return
        val entity = ContentMapper.toContentData(current)
        withContext(Dispatchers.IO) {
            viewModel.mainRepository.saveContents(arrayOf(entity))
        }

        viewModel.mainRepository.downloadContent(entity)
            .flowOn(Dispatchers.IO)
            .collect(DownloadFlowCollector(viewModel, entity))
    }

    private class DownloadFlowCollector(
        private val viewModel: ContentDetailViewModel,
        private val entity: ContentEntity
    ) : FlowCollector<DataState<Long>> {
        override suspend fun emit(value: DataState<Long>) {
            value.onSuccess(PendingDownloadIdSetter(viewModel))
            value.onError(DownloadErrorReporter(viewModel, entity))
        }
    }
}

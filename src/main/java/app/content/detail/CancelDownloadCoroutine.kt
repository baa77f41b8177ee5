/*
 * Cancels the download of the detail screen's current content. The view model's content is mapped
 * to repository data, and the repository's cancel flow runs on the IO dispatcher. Its states are
 * collected and dropped, so the call only suspends until that flow completes.
 */
package app.content.detail

import app.datastate.flow.DataState
import app.store.ContentMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal class CancelDownloadCoroutine(
        private val viewModel: ContentDetailViewModel,
) {

    suspend operator fun invoke() {
        // Nothing is cancelled while no content is loaded.
        val content = viewModel.content.value ?: return
        val contentData = ContentMapper.toContentData(content)

        viewModel.mainRepo
                .cancelDownload(contentData)
                .flowOn(Dispatchers.IO)
                .collect(ResultCollector)
    }

    private object ResultCollector : FlowCollector<DataState<*>> {

        // Emitted states are ignored.
        override suspend fun emit(value: DataState<*>) {
        }
    }
}

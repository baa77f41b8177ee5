/*
 * Marks the loaded content as purchased, saves it, then updates the view model and requests its
 * download. The flow body runs on the IO dispatcher and switches to Main only for the view-model
 * update. The resulting DataState values are discarded by NoOpResultCollector.
 */
package app.content.detail

import app.datastate.flow.DataState
import app.datastate.flow.toDataState
import app.store.ContentMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Handles the purchase flow and persists the updated purchase status.
 */
class MarkPurchasedCoroutine(
    private val viewModel: ContentDetailViewModel
) {
    suspend operator fun invoke() {
        flow {
            // With no loaded content, the flow completes without emitting.
            val current = viewModel.content.value ?: return@flow
            val updated = current.copy(isPurchased = true)
            val entity = ContentMapper.toContentData(updated)
            viewModel.mainRepo.saveContents(arrayOf(entity))
            withContext(Dispatchers.Main) {
                viewModel.content.value = updated
                viewModel.requestDownloadContent()
            }
            emit(Unit)
        }.toDataState()
            .flowOn(Dispatchers.IO)
            .collect(NoOpResultCollector)
    }

    private object NoOpResultCollector : FlowCollector<DataState<Unit>> {
        override suspend fun emit(value: DataState<Unit>) = Unit
    }
}

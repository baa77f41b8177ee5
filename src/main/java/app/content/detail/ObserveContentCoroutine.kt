/*
 * Collects the repository's observation stream for one content id, maps each entity to a UI model,
 * and passes successful values to DownloadStatusHandler. The repository stream runs on the IO
 * dispatcher, while mapping and collection stay in the caller's context.
 */
package app.content.detail

import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import minecraft.textures.model.ContentEntity
import mini.tools.minecrafttextures.presentation.model.ContentUiModel

/**
 * Observes content updates and reacts to download completion events.
 */
class ObserveContentCoroutine(
    private val viewModel: ContentDetailViewModel,
    private val contentId: Long
) {
    suspend operator fun invoke() {
        viewModel.mainRepository.observeContent(contentId)
            .flowOn(Dispatchers.IO)
            .mapDataState(ContentEntityLookup(viewModel))
            .collect(ObserveContentCollector(viewModel, contentId))
    }

    private class ContentEntityLookup(
        private val viewModel: ContentDetailViewModel
    ) : (ContentEntity?) -> ContentUiModel? {
        /**
         * A null entity maps to null, which DownloadStatusHandler then ignores.
         */
        override fun invoke(entity: ContentEntity?): ContentUiModel? =
            entity?.let { viewModel.contentUiModelMapper.toUiModel(it) }
    }

    private class ObserveContentCollector(
        private val viewModel: ContentDetailViewModel,
        private val contentId: Long
    ) : FlowCollector<DataState<ContentUiModel?>> {
        override suspend fun emit(value: DataState<ContentUiModel?>) {
            // Only success states are handled, so errors from observation are dropped here.
            value.onSuccess(DownloadStatusHandler(viewModel, contentId))
        }
    }
}

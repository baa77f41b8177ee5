package home

import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Reloads the home content list after the hide-unsupported switch changed; the repository reads the
 * new setting, and at most the first 10 items are shown, as on first load.
 */
class RecommendedContentListCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mainRepo.refreshContent().mapDataState(viewModel.contentUiModelMapper::mapList).flowOn(Dispatchers.IO)
            .collect { result ->
                viewModel.setLoading(result is DataState.Loading)
                result.onSuccess { list -> viewModel.contentList.value = list.take(n = 10) }
            }
    }
}

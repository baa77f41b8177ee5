package contentlist

import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ContentListLoadCoroutine(private val viewModel: ContentListViewModel) {

    /**
     * Loads the current page of content and passes the results to the view model.
     */
    suspend fun run() {
        with(viewModel) {
            // Premium skips the category lookup and uses a fixed id.
            val parsedContentType = if (contentType == "Premium") {
                9999
            } else {
                // Look up the category whose name matches the content type
                contentType?.let { type -> ContentCategory.values().firstOrNull { it.title == type } }?.id
            }
            // An unknown or null content type gives a null id, but the raw type is still passed.
            val resource = mainRepo.loadContentPage(page, parsedContentType, contentType)
            val mappedResources = mapDataState(resource) { contentUiModelMapper.map(it) }
            // The repository flow and the mapping run on IO, while collection stays on the
            // caller's context.
            mappedResources.flowOn(Dispatchers.IO).collect {
                // Set on every emission, so the flag clears once success or error arrives.
                setLoading(it is DataState.Loading)
                it.onSuccess { appendContentList(it) }
                it.onError { handleError(it) }
            }
        }
    }
}

/*
 * Loads a locally stored category in one page and maps the repository's data states to UI models.
 * The loading flag follows each emitted state. Success appends the list and marks the end, while
 * an error sets an error state and also marks the end. Both outcomes are logged to analytics with
 * the content type.
 */
package contentlist

import analytics.AnalyticsEvents
import analytics.AnalyticsHelper
import android.os.Bundle
import app.base.BaseApplication
import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class LocalContentListLoadCoroutine(private val viewModel: ContentListViewModel) {

    /**
     * Loads locally stored content; only the first page exists locally.
     */
    suspend fun run() {
        with(viewModel) {
            // Any page past 1 ends in an error state without querying the repository, because
            // local content has only one page.
            if (page > 1) {
                setError(Throwable())
                return
            }

            val resource = mainRepo.loadCategory(contentType, query)
            val mappedResources = mapDataState(resource) { contentUiModelMapper.map(it) }
            mappedResources.flowOn(Dispatchers.IO).collect {
                setLoading(it is DataState.Loading)
                // endReached is set here and on error, so ContentScrollListener stops asking for
                // more pages either way.
                it.onSuccess { appendContentList(it); endReached = true
                    val app = BaseApplication.instance!!
                    // contentType may be null, and then the bundle stores a null string under
                    // "type".
                    val params = hashMapOf("type" to contentType)
                    val logger = AnalyticsEvents(app).logger()
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    logger.tracker().logEvent(bundle, "on_get_local_list_success")
                }
                it.onError { setError(Throwable()); endReached = true
                    AnalyticsHelper.logException(
                        BaseApplication.instance!!,
                        "on_get_local_list_error",
                        it,
                        hashMapOf("type" to contentType)
                    )
                }
            }
        }
    }
}

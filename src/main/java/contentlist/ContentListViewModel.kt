/*
 * Loads a list of content items for one screen and pages through it, choosing the source from
 * contentType: a query search, a live observed list for "Downloaded" and "Favorites", a trending
 * refresh, or a paged list by type. Each source is a DataState flow collected in viewModelScope,
 * with the mapping to UI models run on Dispatchers.IO. Results reach the screen through
 * contentList, and loading state and errors go through NetworkViewModel. Paged successes pass
 * through appendContentList, which advances page and endReached, while failures pass through
 * onLoadError, which may reload once; each later page needs another call to loadContentList.
 */
package contentlist

import analytics.logException
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.content.MainSharedPreferences
import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import app.datastate.flow.toDataState
import app.errors.NoContentException
import app.launch.NetworkViewModel
import app.repo.ContentRepo
import app.repo.RemoteSettings
import app.store.ContentMapper
import app.version.AppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import textures.minecraft.pe.free.R
import java.util.UUID
import kotlin.random.Random

class ContentListViewModel(
    val contentType: String,
    private val query: String?,
    private val contentUiModelMapper: ContentMapper,
    private val mainRepo: ContentRepo,
    val remoteConfigRepo: RemoteSettings,
    private val mainSharedPreferences: MainSharedPreferences,
): NetworkViewModel() {

    /**
     * Becomes true when a success brings fewer than 10 items, or on NoContentException; after
     * that, loadContentList ignores every call.
     */
    var endReached = false

    /**
     * Starts with ten placeholder items so the screen shows something before the first result;
     * masking with Long.MAX_VALUE clears the sign bit, so each random id is non-negative, and each
     * gets a random fully opaque colour.
     */
    val contentList = MutableLiveData<List<ContentUiModel>>(
        Array(10) {
            ContentUiModel(
                UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                "",
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                Color.argb(255, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)),
                null,
                null,
                false,
                false,
                true
            )
        }.toList()
    )
    /**
     * A 1-based page number sent to search and to getContentList; it advances by one after each
     * appended success, trending included.
     */
    var page = 1

    /**
     * Allows one automatic reload after a failure; a success clears it so the next failure may
     * retry again.
     */
    private var retried = false

    init {
        // The first load starts at construction, so the screen does not need to trigger it.
        loadContentList()
    }

    fun loadContentList() {
        if (endReached) return
        // Any string not matched here is passed on as a content type for the paged repository
        // call.
        when(contentType){
            "Search" -> search()
            "Downloaded", "Favorites" -> observeContentList()
            "Trending" -> getTrendingList()
            else -> getContentList()
        }
    }

    private fun getTrendingList() {
        viewModelScope.launch {
            mainRepo.refreshContent()
                .mapDataState { contentUiModelMapper.toUiModelList(it) }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Every emission sets the loading flag, so a success or an error clears it.
                    setLoading(it is DataState.Loading)
                    it.onSuccess { content ->
                        appendContentList(content)
                    }
                    it.onError { throwable -> onLoadError(throwable) }
                }
        }
    }

    private fun search() {
        viewModelScope.launch {
            mainRepo.searchContent(page, query)
                .mapDataState { contentUiModelMapper.toUiModelList(it) }
                .flowOn(Dispatchers.IO)
                .collect {
                    setLoading(it is DataState.Loading)
                    it.onSuccess { content ->
                        appendContentList(content)
                    }
                    it.onError { throwable -> onLoadError(throwable) }
                }
        }
    }

    private fun observeContentList() {
        viewModelScope.launch {
            // The observed list replaces contentList on each emission instead of appending, and it
            // leaves page and endReached alone.
            mainRepo.observeContentByType(contentType).toDataState()
                .mapDataState { contentUiModelMapper.toUiModelList(it) }
                .flowOn(Dispatchers.IO)
                .collect {
                    setLoading(it is DataState.Loading)
                    it.onSuccess { content ->
                        contentList.value = content
                    }
                    it.onError { throwable -> onLoadError(throwable) }
                }
        }
    }

    private fun getContentList() {
        viewModelScope.launch {
            mainRepo.getContentList(contentType, page)
                .mapDataState { contentUiModelMapper.toUiModelList(it) }
                .flowOn(Dispatchers.IO)
                .collect {
                    setLoading(it is DataState.Loading)
                    it.onSuccess { content ->
                        appendContentList(content)
                    }
                    it.onError { throwable -> onLoadError(throwable) }
                }
        }
    }

    private fun appendContentList(content:List<ContentUiModel>){
        // A page of 7 items ends the paging, but a last page of exactly 10 needs one more load to
        // find the end.
        endReached = content.size < 10
        retried = false
        // This is read before the increment: the first success sees page 1 and replaces the
        // placeholders, then page becomes 2 and later successes append.
        val loadMore = page > 1
        page += 1
        if (loadMore){
            contentList.value = (contentList.value ?: emptyList()).toMutableList().apply {
                addAll(content)
            }
        }else{
            contentList.value = content
        }
    }

    private fun onLoadError(throwable: Throwable){
        // An empty result is no failure: it ends the list as empty and stops the paging.
        if (throwable is NoContentException) return appendContentList(emptyList())
        //check internet
        val conn = BaseApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no active network, or no ConnectivityManager, networkInfo is null and the state
        // counts as offline.
        val networkInfo = conn?.activeNetworkInfo
        // Any other error on a reachable network is treated as a transient failure and triggers one reload; a repeated
        // failure shows the error. Offline, the user sees the network error message.
        val online = networkInfo?.isConnectedOrConnecting == true
        if(online && !retried) {
            retried = true
            viewModelScope.launch {
                // The reload asks for the same page, since page only advances on success.
                loadContentList()
            }
        } else if (online) {
            setError(throwable)
        } else {
            setError(Throwable(BaseApplication.instance!!.getString(R.string.network_error_message)))
        }
        // Each error except NoContentException is logged, including one that only starts the
        // retry.
        logException(
            BaseApplication.instance!!,
            "on_get_content_list_error",
            throwable,
            mapOf(
                "type" to contentType,
                "minecraft_version" to AppVersion.getVersionName(),
                "user_agent" to remoteConfigRepo.userAgent,
                "is_hide_unsupported_content" to mainSharedPreferences.isVersionCheckEnabled().toString()
            )
        )
    }
}

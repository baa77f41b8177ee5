/*
 * Holds the home screen's state as LiveData: a content list, the coin balance, the home menu and a
 * version-check flag. The menu is built once at construction by merging fixed default entries into
 * the list read from remote settings. If reading or mapping that list throws, the menu falls back
 * to the defaults alone. On creation one coroutine collects the content refresh, maps it off the
 * main thread and writes at most ten items into contentList; on error it may retry with the
 * Trending category, and it logs the failure. A second coroutine collects the all-content flow for
 * as long as viewModelScope lives.
 */
package home

import analytics.AnalyticsHelper
import analytics.logException
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.launch.NetworkViewModel
import app.core.repo.MiniCoinRepo
import app.datastate.flow.DataState
import app.datastate.flow.mapDataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.store.ContentMapper
import app.store.PackItemMapper
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import minecraft.textures.model.HomeMenuItemType
import app.content.MainSharedPreferences
import app.repo.ContentRepo
import app.repo.RemoteSettings
import textures.minecraft.pe.free.R
import uimodel.HomeUiModel
import app.version.AppVersion
import java.util.UUID

/**
 * The mapper and coin repo are plain constructor parameters, not properties, so they are only
 * reachable while the properties are being initialised.
 */
class HomeViewModel(
    val mainRepo: ContentRepo,
    val remoteConfigRepo: RemoteSettings,
    val contentUiModelMapper: ContentMapper,
    val mainSharedPreferences: MainSharedPreferences,
    homeUiModelMapper: PackItemMapper,
    coinRepo: MiniCoinRepo,
) : NetworkViewModel() {

    // Placeholder items with random colors shown until real content arrives
    val contentList: MutableLiveData<List<ContentUiModel>> =
        MutableLiveData((1..5).map {
            // Masking off the sign bit keeps each placeholder id non-negative; a most-significant
            // half of -1 becomes 0x7FFFFFFFFFFFFFFF.
            val id = UUID.randomUUID().mostSignificantBits and 0x7FFFFFFFFFFFFFFF
            ContentUiModel(
                id = id,
                name = "",
                description = "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                backgroundColor = Color.argb(
                    255,
                    kotlin.random.Random.nextInt(256),
                    kotlin.random.Random.nextInt(256),
                    kotlin.random.Random.nextInt(256)
                ),
                null,
                null,
                false,
                false,
                true,
            )
        })

    /**
     * The balance flow is only collected while the LiveData has an active observer.
     */
    val coinLiveData = coinRepo.balance.asLiveData()

    // Adds default entries missing from the remote list to its front
    private fun insertDefaultItemsIntoRemoteItems(
        defaultItems: List<HomeUiModel>,
        remoteItems: List<HomeUiModel>?,
    ): List<HomeUiModel> {
        // A null remote list returns the defaults unchanged; otherwise the remote items are copied
        // so that defaults can be inserted without touching the caller's list.
        val result = remoteItems?.toMutableList() ?: return defaultItems
        // Walking the defaults backwards while inserting at index 0 keeps them in their listed
        // order: defaults [A, B] with remote [X] become [B, X] and then [A, B, X].
        for (item in defaultItems.asReversed()) {
            // Entries match on type and data only, because the default ids are fresh random UUIDs
            // and could never equal a remote id. A remote entry with the same type and data wins
            // and keeps its own position.
            val existing = result.find { t ->
                t.type == item.type &&
                        t.data == item.data
            }
            if (existing == null) {
                result.add(index = 0, element = item)
            }
        }
        return result
    }

    /**
     * The run block executes once, when the view model is constructed, so later changes to remote
     * settings are not reflected until a new instance is created.
     */
    val menuItems: MutableLiveData<List<HomeUiModel>> = MutableLiveData(
        run {
            // The application instance must already be set; the !! sits outside the try, so a null
            // instance throws from the constructor.
            val context = BaseApplication.instance!!
            val defaultItems = arrayListOf<HomeUiModel>(
                HomeUiModel(
                    id = UUID.randomUUID().toString(),
                    type = HomeMenuItemType.FUNCTION,
                    name = context.getString(R.string.home_all_content),
                    thumbnailUrl = "https://drive.google.com/uc?export=download&id=ALL_CONTENT_FILE_ID",
                    data = "content_pack",
                    false,
                ),
                HomeUiModel(
                    id = UUID.randomUUID().toString(),
                    type = HomeMenuItemType.FUNCTION,
                    name = context.getString(R.string.home_premium_content),
                    thumbnailUrl = "https://drive.google.com/uc?export=download&id=PREMIUM_CONTENT_FILE_ID",
                    data = "Premium",
                    false,
                ),

                HomeUiModel(
                    id = UUID.randomUUID().toString(),
                    type = HomeMenuItemType.FUNCTION,
                    name = context.getString(R.string.home_latest_content),
                    thumbnailUrl = "https://drive.google.com/uc?export=download&id=LATEST_CONTENT_FILE_ID",
                    data = "New",
                    false,
                ),

                HomeUiModel(
                    id = UUID.randomUUID().toString(),
                    type = HomeMenuItemType.FUNCTION,
                    name = context.getString(R.string.home_trending),
                    thumbnailUrl = "https://drive.google.com/uc?export=download&id=TRENDING_FILE_ID",
                    data = "Trending",
                    false,
                ),
            )
            // Any Throwable from reading or mapping the remote items is caught. An empty mapped
            // list becomes null, which makes the merge return the defaults.
            try {
                val remoteItems = remoteConfigRepo.homeMenuItems
                insertDefaultItemsIntoRemoteItems(
                    defaultItems = defaultItems,
                    remoteItems = homeUiModelMapper.mapList(remoteItems).ifEmpty { null }
                )
            } catch (e: Throwable) {
                logException(
                    BaseApplication.instance!!,
                    "on_get_home_menu_items_error",
                    e,
                    null,
                )
                // The fallback is the four defaults in their declared order.
                defaultItems
            }
        },
    )

    /**
     * The flag is read from preferences only once, when the view model is constructed.
     */
    val flagState: MutableLiveData<Boolean> = MutableLiveData(mainSharedPreferences.isVersionCheckEnabled())

    init {
        // Init runs after the property initialisers above, so contentList already holds the
        // placeholders before any result arrives.
        viewModelScope.launch {
            // Fetching and mapping run on the IO dispatcher through flowOn, while collection stays
            // on the viewModelScope dispatcher, so the LiveData is set from there. Loading is
            // shown only for Loading states.
            mainRepo.refreshContent().mapDataState(contentUiModelMapper::mapList).flowOn(Dispatchers.IO)
                .collect { result ->
                    setLoading(result is DataState.Loading)
                    // Success replaces the placeholders with the first ten mapped items; a shorter
                    // list is kept whole.
                    result.onSuccess { list ->
                        contentList.value = list.take(n = 10)
                    }
                    // The Trending retry is attempted only when the device reports a network. The
                    // error is logged either way.
                    result.onError { throwable ->
                        val instance: Context = BaseApplication.instance!!
                        // If the service is not a ConnectivityManager the safe cast yields null,
                        // and the retry is skipped.
                        val connectivityManager = instance
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val networkInfo = connectivityManager?.activeNetworkInfo
                        // Comparing with true treats a null network info as offline.
                        if (networkInfo?.isConnectedOrConnecting == true) {
                            // The fallback runs in its own coroutine so that it does not hold up
                            // the outer collection.
                            viewModelScope.launch {
                                mainRepo.loadCategory(
                                    category = "Trending",
                                    query = null,
                                ).mapDataState(contentUiModelMapper::mapList).flowOn(Dispatchers.IO)
                                    .collect { result ->
                                        setLoading(result is DataState.Loading)
                                        // A successful fallback also replaces the list, capped at
                                        // ten, and logs an analytics event tagged with the
                                        // Trending type.
                                        result.onSuccess { list ->
                                            contentList.value = list.take(n = 10)
                                            val context = BaseApplication.instance!!
                                            val params = hashMapOf<String, String?>(
                                                "type" to "Trending",
                                            )
                                            val analyticsHelper = AnalyticsHelper(context).analyticsHolder
                                            val bundle = Bundle()
                                            // Each map entry is copied into the Bundle as a string
                                            // extra.
                                            for ((key, value) in params.entries) {
                                                bundle.putString(key, value)
                                            }
                                            analyticsHelper.analytics
                                                .logEvent(
                                                    "on_get_local_list_success",
                                                    bundle,
                                                )
                                        }
                                        // A failed fallback is logged with the same type
                                        // parameter.
                                        result.onError { throwable: Throwable ->
                                            val context = BaseApplication.instance!!
                                            val params = hashMapOf<String, String?>(
                                                "type" to "Trending",
                                            )
                                            logException(
                                                context,
                                                "on_get_local_list_error",
                                                throwable,
                                                params,
                                            )
                                        }
                                    }
                            }
                        }
                        // This log is written for every refresh error, whether or not a fallback
                        // was launched. The preference value is sent as the string "true" or
                        // "false".
                        logException(
                            BaseApplication.instance!!,
                            "on_get_trending_list_error",
                            throwable,
                            hashMapOf<String, String?>(
                                "minecraft_version" to AppVersion.getVersionName(),
                                "user_agent" to remoteConfigRepo.userAgent,
                                "is_hide_unsupported_content" to mainSharedPreferences.isVersionCheckEnabled().toString(),
                            ),
                        )
                    }
                }
        }

        viewModelScope.launch {
            // The emitted values are ignored; the collection keeps the upstream flow active until
            // viewModelScope is cancelled.
            mainRepo.observeAllContent().flowOn(Dispatchers.IO).collect {
            }
        }
    }
}

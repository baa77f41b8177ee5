/*
 * Holds one content item for a screen and records its installation. The item lives in a LiveData.
 * Marking it installed saves it through the repository on the IO dispatcher, fires a one-shot
 * event, updates the LiveData and logs an analytics event.
 */
package app.alvinia

import android.os.Build
import android.os.Bundle

import analytics.AnalyticsHelper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseApplication
import app.launch.NetworkViewModel
import app.datastate.flow.toDataState
import event.EventLiveData
import app.store.ContentMapper
import app.repo.ContentRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import mini.tools.minecrafttextures.presentation.model.ContentUiModel

class MinecraftLauncherViewModel(
    content: ContentUiModel,
    val mainRepo: ContentRepo,
    val contentUiModelMapper: ContentMapper
) : NetworkViewModel() {

    /**
     * Starts with the constructor's item, so the non-null assertion in getContent holds unless the
     * value is later set to null.
     */
    val contentLiveData = MutableLiveData(content)
    val installEvent = EventLiveData<Unit>()

    val getContent: ContentUiModel
        get() = contentLiveData.value!!

    // The screen reads the current item under this name
    val content: ContentUiModel
        get() = getContent

    // A failed import is reported like any other error of the screen
    fun onInstallFailed(t: Throwable) = handleError(t)

    fun updateContentInstalled() {
        viewModelScope.launch {
            // The save runs in a launched coroutine. launch returns at once, so the event, the
            // LiveData update and the analytics below run on the calling thread without waiting
            // for the save to finish.
            flow<Unit> {
                val contentData = with(contentUiModelMapper) {
                    ContentMapper.toContentData(getContent).copy(isInstalled = true)
                }
                mainRepo.saveContents(arrayOf(contentData))
                emit(Unit)
            }.toDataState().flowOn(Dispatchers.IO).collect {}
        }.also {
            installEvent.value = Unit
        }.also {
            // Later reads of getContent, including the analytics parameters below, see this
            // installed copy.
            contentLiveData.value = getContent.copy(isEmpty = false, isInstalled = true)
        }.also {
            val application = BaseApplication.instance!!
            // The parameters are the item's id map plus the device SDK level, each copied into the
            // Bundle as a string.
            val params = getContent.toIdMap().apply {
                put("api_version", Build.VERSION.SDK_INT.toString())
            }

            val analyticsHolder = AnalyticsHelper(application).analyticsHolder
            val bundle = Bundle()
            for (entry in params.entries) {
                bundle.putString(entry.key, entry.value)
            }
            analyticsHolder.analytics.logEvent("on_install_content_success", bundle)
        }
    }
}

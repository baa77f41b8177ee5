/*
 * Handles each content update from observation by publishing the model to the view model. When a
 * pending request id is set and the download status becomes successful or failed, it finishes that
 * request. Clearing pendingRequestId first means each completion is handled and logged once, even
 * if later updates still report the same final status.
 */
package app.content.detail

import analytics.AnalyticsHelper
import android.app.DownloadManager
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import kotlinx.coroutines.launch
import mini.tools.minecrafttextures.presentation.model.ContentUiModel

/**
 * Reacts to download status updates emitted from content observation.
 */
internal class DownloadStatusHandler(
    private val viewModel: ContentDetailViewModel,
    private val contentId: Long
) : (ContentUiModel?) -> Unit {
    override fun invoke(model: ContentUiModel?) {
        // Null updates, such as for content that is missing, are ignored and leave the current
        // content unchanged.
        val it = model ?: return
        viewModel.content.value = it
        val isSuccessCompletion = it.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL
        if (isSuccessCompletion && viewModel.pendingRequestId != null) {
            // Download completion: log success analytics once and clear pending id.
            viewModel.pendingRequestId = null
            // Success fires a refresh event and an analytics event, then returns so the failure
            // branch is never checked.
            viewModel.refreshEvents.value = Unit
            BaseApplication.instance!!.let { application ->
                AnalyticsHelper(application).analyticsHolder.apply {
                    val params = hashMapOf("id" to contentId.toString())
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.logEvent("on_download_content_success", bundle)
                }
            }
            return
        }
        val isFailedCompletion = it.downloadInfo?.status == DownloadManager.STATUS_FAILED
        if (isFailedCompletion && viewModel.pendingRequestId != null) {
            // Download failure: log error analytics once and clear pending id.
            viewModel.pendingRequestId = null
            // Failure reports a generic error and launches resetPendingDownload in viewModelScope,
            // because this callback cannot suspend.
            viewModel.handleError(Throwable())
            viewModel.viewModelScope.launch { viewModel.resetPendingDownload() }
            BaseApplication.instance!!.let { application ->
                AnalyticsHelper(application).analyticsHolder.apply {
                    val params = hashMapOf("id" to contentId.toString())
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.logEvent("on_download_content_error", bundle)
                }
            }
        }
    }
}

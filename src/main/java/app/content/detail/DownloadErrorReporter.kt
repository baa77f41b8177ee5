/*
 * Reacts to a failed download request by reporting an error to the view model and logging an
 * analytics event with the content id and failure message. The error shown to the user carries the
 * network error text only when no active connection is found. Otherwise an empty Throwable is
 * passed.
 */
package app.content.detail

import analytics.AnalyticsHelper
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.base.BaseApplication
import minecraft.textures.model.ContentEntity
import textures.minecraft.pe.free.R

/**
 * Handles download initiation errors.
 */
internal class DownloadErrorReporter(
    private val viewModel: ContentDetailViewModel,
    private val entity: ContentEntity
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val context = BaseApplication.instance!!
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager or no active network both count as offline.
        val hasInternet = connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
        viewModel.handleError(
            if (hasInternet) Throwable()
            else Throwable(context.getString(R.string.network_error_message))
        )
        val current = BaseApplication.instance!!
        AnalyticsHelper(current).analyticsHolder.apply {
            // A null exception message is logged as Unknown error.
            val params = hashMapOf(
                "id" to entity.contentId.toString(),
                "message" to (it.message ?: "Unknown error")
            )
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analytics.logEvent("on_download_content_error", bundle)
        }
    }
}

/*
 * Starts downloads through the system DownloadManager and turns each one into a flow of progress
 * snapshots by polling it once a second. enqueue2 hands the request to DownloadManager and returns
 * its id. observeDownload polls that id and emits a DownloadInfo on each poll until the row
 * disappears or the status becomes successful or failed. A synchronized list of the ids being
 * observed stops a second collector from polling the same id, and the id is removed from it when
 * polling ends.
 */
package app.remote

import android.app.DownloadManager
import android.app.DownloadManager.Query
import android.app.DownloadManager.Request
import android.content.Context
import android.net.Uri
import app.repo.RemoteSettings
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mini.tools.minecrafttextures.data.entity.DownloadInfo

class ContentDownloadServiceImpl(
    private val context: Context,
    private val remoteConfigRepo: RemoteSettings
) : ContentDownloadService {

    override fun enqueue2(destination: Uri, url: String, title: String): Long {

        val request = Request(Uri.parse(url))
            .setTitle(title)
            .setDestinationUri(destination)
            .setNotificationVisibility(Request.VISIBILITY_VISIBLE)
            .addRequestHeader("User-Agent", remoteConfigRepo.userAgent)

        val id = mDownloadManager.enqueue(request)
        return id
    }

    private val activeDownloads = Collections.synchronizedList(mutableListOf<Long>())

    /**
     * The manager is looked up from the context on each access rather than cached.
     */
    private val mDownloadManager : DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


    override fun observeDownload(downloadInfo: DownloadInfo) = flow {
        val contentDownloadId = downloadInfo.downloadId
        // An id that is already being polled yields an empty flow, so two collectors never poll
        // the same download.
        if (isQueued(contentDownloadId)) return@flow

        activeDownloads.add(contentDownloadId)
        val downloadManager = mDownloadManager
        try {
            // Poll DownloadManager for updates
            var shouldClose = false
            while (!shouldClose) {
                downloadManager.query(Query().setFilterById(contentDownloadId)).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        shouldClose = true;
                        return@use
                    }

                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                    // downloadedAt is carried over from the input, while the other fields are read
                    // fresh on each poll.
                    emit(DownloadInfo(contentDownloadId, status, bytesTotal, bytesDownloaded, downloadInfo.downloadedAt))

                    // Stop polling when done (successful or error)
                    if (status == DownloadManager.STATUS_SUCCESSFUL ||
                        status == DownloadManager.STATUS_FAILED) shouldClose = true
                }
                // Waits between polls so a download that never finishes does not spin.
                if (!shouldClose) delay(1000)
            }
        } finally {
            // This runs on completion, collector cancellation or an exception, so the id can be
            // observed again afterwards.
            activeDownloads.remove(contentDownloadId)
        }
        return@flow

    }.catch {
        activeDownloads.remove(downloadInfo.downloadId)
        return@catch
    }

    override fun isQueued(downloadId: Long) = activeDownloads.contains(downloadId)

    override fun cancel(downloadId: Long) {
        mDownloadManager.remove(downloadId)
    }
}

package app.remote

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import mini.tools.minecrafttextures.data.entity.DownloadInfo

/**
 * Manages content downloading operations using the system DownloadManager.
 *
 */
interface ContentDownloadService {


    /**
     * Enqueues a download of [url] to [uri] and returns its download id.
     */
    fun enqueue2(uri: Uri, url: String, title: String): Long

    /**
     * Tracks the progress of an active download.
     *
     * @param downloadInfo Object containing metadata regarding the download session.
     * @return A flow emitting progress updates until the download succeeds or fails.
     */
    fun observeDownload(downloadInfo: DownloadInfo): Flow<DownloadInfo>

    /**
     * @return true if the download is currently being observed
     */
    fun isQueued(downloadId: Long): Boolean

    /**
     * Removes the download from the system DownloadManager.
     */
    fun cancel(downloadId: Long)
}

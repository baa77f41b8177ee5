package app.content.detail

/**
 * Stores the pending download request id for later status checks.
 */
internal class PendingDownloadIdSetter(
    private val viewModel: ContentDetailViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Non-null means a download is pending. DownloadStatusHandler resets it to null on
        // completion.
        viewModel.pendingRequestId = value
    }
}

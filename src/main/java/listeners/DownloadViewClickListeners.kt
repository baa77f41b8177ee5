package listeners

import android.view.View
import mini.tools.minecrafttextures.presentation.widget.DownloadView

/** Taps of DownloadView's three states, handed on to the callbacks its owner set. */
class DownloadClickListener(val downloadView: DownloadView) : (View) -> Unit {
    override fun invoke(view: View) {
        downloadView.onClickDownload?.invoke()
    }
}

class CancelClickListener(val downloadView: DownloadView) : (View) -> Unit {
    override fun invoke(view: View) {
        downloadView.onClickCancel?.invoke()
    }
}

class PlayClickListener(val downloadView: DownloadView) : (View) -> Unit {
    override fun invoke(view: View) {
        downloadView.onClickPlay?.invoke()
    }
}

package io.bidmachine.media3.exoplayer.hls

import androidx.core.os.bundleOf
import app.alvinia.AlviNiaFragment
import app.content.detail.ContentDetailFragment
import mini.moon.core.presentation.ui.common.IntentActivity

/**
 * Runs one deferred task picked by kind. 6: after the "full_launcher" interstitial, the detail
 * screen opens the import-into-the-game screen with its content.
 */
class OpenImportScreenTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val fragment = target as ContentDetailFragment
                val context = fragment.context ?: return
                fragment.startActivity(IntentActivity.createIntent(
                    context, AlviNiaFragment::class.java, bundleOf("arg_content" to fragment.viewModel.content.value)
                )!!)
            }
        }
    }
}

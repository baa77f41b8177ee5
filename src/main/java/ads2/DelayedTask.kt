/*
 * Runs one of three deferred actions chosen by kind, reading its three untyped arguments by
 * casting them to the types that branch expects. The two timeout branches take their entry out of
 * the matching registry and, only if it was still there, report loaded or "Timeout" according to
 * the SDK's current load state. The third opens the content list screen for a home item.
 */
package ads2

import android.content.Context
import com.appodeal.ads.Appodeal
import mini.moon.core.presentation.ui.common.IntentActivity
import home.HomeFragment
import uimodel.HomeUiModel
import contentlist.ContentListFragment
import androidx.core.os.bundleOf
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import app.ads2.ResultCallback

// Runnable whose action is selected by [kind]: 0 banner load timeout, 1 rewarded load timeout,
// 2 opens the content list.
class DelayedTask(
    val kind:Int,
    val first:Any?,
    val second:Any?,
    val third:Any?
) : Runnable{

    /**
     * Argument order is shuffled: first is the content type string, second the fragment, third the
     * item.
     */
    constructor(d: HomeFragment, item: HomeUiModel?, c: String) : this(2,c, d, item)
    // The rewarded load timeout (kind 1).
    constructor(timeoutKey: String, originCallback: ResponseCallback?, presenter: PresenterWithOptions) :
        this(1, timeoutKey, originCallback, presenter)
    override fun run() {
        when (kind) {
            0 -> {
                val callbackId = first as String
                val cb = second as ResultCallback?
                val advertisement = third as AppodealBanner
                // A null result means a load or failure event already took and answered this
                // request, so the timeout stays silent.
                if (BannerCallbackRegistry.takePending(callbackId) != null) {
                    // A banner that finished loading just as the timeout fired is still reported
                    // as loaded rather than timed out.
                    if (Appodeal.isLoaded(Appodeal.BANNER)) {
                        cb?.onLoaded(advertisement)
                    } else {
                        cb?.onMessage("Timeout")
                    }
                }
            }

            1 -> {
                val callbackId = first as String
                val cb = second as ResponseCallback?
                val placement = third as PresenterWithOptions
                // The rewarded branch acts only when the handler still returns a pair for this id.
                val pair = RewardedCallbackHandler.takeLoadCallback(callbackId)
                if (pair != null) {
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        cb?.onLoaded(placement)
                    } else {
                        cb?.onMessage("Timeout")
                    }
                }
            }

            2 ->{
                // These bare casts smart-cast first and second for the code below and throw
                // ClassCastException on wrong argument types.
                first as String
                second as HomeFragment
                val item: HomeUiModel = third as HomeUiModel
                val c:Context? = second.context
                // A fragment that is not attached has no context, and then nothing is started.
                if(c!=null) {
                    // The screen opens with the item's name as title, first as content type and no
                    // keyword.
                    second.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            c,
                            ContentListFragment::class.java,
                            bundleOf(
                                "arg_title" to item.name,
                                "arg_content_type" to first,
                                "arg_keyword" to null
                            ))!!)
                }
            }
        }
    }
}

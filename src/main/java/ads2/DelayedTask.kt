package ads2

import android.content.Context
import android.widget.FrameLayout
import com.appodeal.ads.Appodeal
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import mini.moon.core.presentation.ui.common.IntentActivity
import home.HomeFragment
import uimodel.HomeUiModel
import contentlist.ContentListFragment
import f0.createBundle
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import app.ads2.ResultCallback
import org.bidon.dtexchange.impl.b_2
import org.bidon.dtexchange.impl.c_2
import org.bidon.dtexchange.impl.e_2
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.auction.ext.getHeight
import org.bidon.sdk.auction.ext.getWidth

// Runnable whose action is selected by [kind]: 0 banner load timeout, 1 rewarded load timeout,
// 2 opens the content list, otherwise binds a DT Exchange banner view.
class DelayedTask(
    val kind:Int,
    val first:Any?,
    val second:Any?,
    val third:Any?
) : Runnable{

    /**
     * Argument order changes here: content type c becomes first, the fragment second, the item
     * third.
     */
    constructor(d: HomeFragment, item: HomeUiModel?, c: String) : this(2,c, d, item)
    override fun run() {
        when (kind) {
            0 -> {
                val callbackId = first as String
                val cb = second as ResultCallback?
                val advertisement = third as AppodealBanner
                // A null result means the load or failure event already settled this id, so the
                // callback fires at most once.
                if (BannerCallbackRegistry.takePending(callbackId) != null) {
                    // At timeout, a banner that loaded without its event firing is still reported
                    // as loaded.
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
                // Same rule as kind 0: only the side that removes the entry reports.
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
                // These casts smart-cast first and second for the code below; a wrong type throws
                // ClassCastException.
                first as String
                second as HomeFragment
                val item: HomeUiModel = third as HomeUiModel
                val c:Context? = second.context
                // A detached fragment has no context, so nothing is started.
                if(c!=null) {
                    second.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            c,
                            ContentListFragment::class.java,
                            createBundle(
                                "arg_title" to item.name,
                                "arg_content_type" to first,
                                "arg_keyword" to null
                            )))
                }
            }

            else ->{
                first as c_2
                val spot = second as InneractiveAdSpot?
                third as e_2
                // A null spot or another controller type skips binding.
                val controller =
                    spot?.selectedUnitController as? InneractiveAdViewUnitController
                if (controller != null) {
                    val context = third.a
                    val applicationContext = context.applicationContext
                    if (applicationContext != null) {
                        val view = FrameLayout(applicationContext)
                        controller.setEventsListener(b_2(first))
                        controller.bindView(view)

                        val bannerFormat = third.b
                        first.d = AdViewHolder(
                            view,
                            bannerFormat.getWidth(),
                            bannerFormat.getHeight()
                        )
                    }
                }
                // Fill is emitted whenever the ad is non-null, even when no view was bound.
                first.b.ad?.let { first.emitEvent(AdEvent.Fill(it)) }
            }
        }
    }
}

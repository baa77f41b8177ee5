package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import uimodel.CategoryUiModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import contentlist.ContentListFragment
import io.bidmachine.CustomParams
import io.bidmachine.PriceFloorParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView
import java.util.concurrent.atomic.AtomicBoolean
import mini.moon.core.presentation.ui.common.IntentActivity
import org.bidon.sdk.BidonSdk
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$2`
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.banner.render.AdRendererImpl
import org.bidon.sdk.ads.rewarded.RewardedImpl
import org.bidon.sdk.stats.models.BidType
import packs.PacksFragment

// Runs one of several small tasks, chosen by kind, on the two captured values.
class Runnable3(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
    Runnable {
    /**
     * kind fixes the expected types of first and second, and a mismatch throws ClassCastException.
     * Any kind not listed, including negative ones, goes to the last branch.
     */
    override fun run() {
        when (kind) {
            // Whoever sets the flag first runs second. Later calls and a null runnable do nothing.
            0 -> {
                val isFinished = first as AtomicBoolean
                val runnable = second as Runnable?
                if (isFinished.compareAndSet(false, true) && runnable != null) {
                    runnable.run()
                }
            }

            1 -> {
                val fragment = first as PacksFragment
                val uiModel = second as CategoryUiModel
                val context = fragment.context
                // A detached fragment has no context, so nothing opens. The category name is both
                // title and content type, with no keyword.
                if (context != null) {
                    val title = uiModel.name
                    val contentListArgs = bundleOf(
                        Pair("arg_title", title),
                        Pair("arg_content_type", title),
                        Pair("arg_keyword", null),
                    )
                    val intent = IntentActivity.createIntent(
                        context,
                        ContentListFragment::class.java,
                        contentListArgs,
                    )
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                val adapter = first as org.bidon.admob.impl.b_2
                val adParams = second as org.bidon.admob.b_2
                val requestFactory = adapter.a
                // The request shape depends on the params subtype; any other subtype throws.
                val request: AdRequest = when (adParams) {
                    is org.bidon.admob.b_2.a_2 -> requestFactory.a(adParams.e)
                    is org.bidon.admob.b_2.c_2 -> AdRequest.Builder()
                        .addNetworkExtrasBundle(
                            AdMobAdapter::class.java,
                            org.bidon.admob.ext.c_2.a(BidonSdk.getRegulation()),
                        ).build()
                    else -> throw NoWhenBranchMatchedException()
                }
                // The view uses the application context. It is stored on the adapter and gets its
                // listeners before loadAd starts the load.
                val view = AdView(adParams.activity.applicationContext)
                adapter.h = view
                val listener = org.bidon.admob.impl.a_2(adapter)
                val adUnitId = when (adParams) {
                    is org.bidon.admob.b_2.a_2 -> adParams.d
                    is org.bidon.admob.b_2.c_2 -> adParams.d
                    else -> throw NoWhenBranchMatchedException()
                }
                view.setAdSize(adParams.adSize)
                view.adUnitId = adUnitId
                view.adListener = listener
                view.onPaidEventListener = io.bidmachine.media3.exoplayer.v_2(adapter, 10)
                view.loadAd(request)
            }

            3 -> {
                val adapter = first as org.bidon.bidmachine.impl.a_2
                val adParams = second as org.bidon.bidmachine.a_2
                val context = adParams.a
                adapter.d = BannerView(context.applicationContext)
                val format = adParams.b
                adapter.e = format
                val builder = BannerRequest.Builder()
                // Only CPM bids override the network list.
                if (adapter.b_5.bidType == BidType.CPM) {
                    builder.setNetworks("")
                }
                // The loading timeout is narrowed to Int. The price floor and the mediation_mode
                // param go on every request.
                val requestBuilder = builder.setSize(org.bidon.bidmachine.impl.a_2.a(format))
                    .setPriceFloorParams(PriceFloorParams().addPriceFloor(adParams.c))
                    .setCustomParams(CustomParams().addParam("mediation_mode", "bidon"))
                    .setLoadingTimeOut(adParams.d.toInt())
                    .setListener(org.bidon.bidmachine.impl.c_2(adapter))
                // The bid payload is optional and is set only when present.
                val bidPayload = adParams.e
                if (bidPayload != null) {
                    requestBuilder.setBidPayload(bidPayload)
                }
                val bannerRequest = requestBuilder.build()
                // Stored on the adapter before request() starts the load.
                adapter.c = bannerRequest
                bannerRequest.request(context.applicationContext)
            }

            4 -> {
                val adapter = first as org.bidon.gam.impl.b_2
                val adParams = second as org.bidon.gam.b_2
                val requestFactory = adapter.a
                // Same flow as kind 2, except that the second subtype gets a plain request with no
                // network extras.
                val request: AdManagerAdRequest = when (adParams) {
                    is org.bidon.gam.b_2.a_2 -> requestFactory.a(adParams.e)
                    is org.bidon.gam.b_2.c_2 -> AdManagerAdRequest.Builder().build()
                    else -> throw NoWhenBranchMatchedException()
                }
                val view = AdManagerAdView(adParams.activity.applicationContext)
                adapter.h = view
                val listener = org.bidon.gam.impl.a_2(adapter)
                val adUnitId = when (adParams) {
                    is org.bidon.gam.b_2.a_2 -> adParams.d
                    is org.bidon.gam.b_2.c_2 -> adParams.d
                    else -> throw NoWhenBranchMatchedException()
                }
                view.setAdSize(adParams.adSize)
                view.adUnitId = adUnitId
                view.adListener = listener
                view.onPaidEventListener = io.bidmachine.media3.exoplayer.v_2(adapter, 12)
                view.loadAd(request)
            }

            5 -> {
                // Here the params come first and the adapter second, the reverse of kinds 2 to 4.
                val adParams = first as org.bidon.mintegral.c_2
                val adapter = second as org.bidon.mintegral.impl.a_2
                val view = MBBannerView(adParams.a.applicationContext)
                adapter.c = view
                // Banner is 320x50, LeaderBoard 728x90 and MRec 300x250. Adaptive takes 728x90 on
                // tablets and 320x50 otherwise. Any other format throws.
                val bannerSize = when (adParams.b) {
                    BannerFormat.Banner -> BannerSize(4, 320, 50)

                    BannerFormat.LeaderBoard -> BannerSize(5, 728, 90)

                    BannerFormat.MRec -> BannerSize(2, 300, 250)

                    BannerFormat.Adaptive -> {
                        if (DeviceInfo.isTablet()) {
                            BannerSize(5, 728, 90)
                        } else {
                            BannerSize(4, 320, 50)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                adapter.d = bannerSize
                view.init(
                    bannerSize,
                    adParams.f,
                    adParams.e,
                )
                view.setBannerAdListener(org.bidon.mintegral.impl.b_2(adParams, adapter))
                view.loadFromBid(adParams.d)
            }

            6 -> BannerManager.b(first as BannerManager, second as Activity)

            7 -> `BannerManager$showAd$1$1`.e(first as BannerManager, second as Ad)

            8 -> `BannerManager$showAd$1$2`.a(
                first as org.bidon.sdk.ads.banner.BannerView,
                second as BannerManager,
            )

            9 -> {
                // The layout comes first here but is passed second to the renderer.
                val layout = first as FrameLayout
                AdRendererImpl.a(second as View, layout)
            }

            else -> RewardedImpl.a(first as RewardedImpl, second as Activity)
        }
    }
}

package ads

import android.app.Activity
import android.app.ProgressDialog
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.config.AdRevenueListener
import contentlist.ContentListFragment
import home.HomeFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import org.bidon.sdk.adapter.AdEvent
import util.createBundle

/**
 * actionType fixes the types expected in primary and secondary. A mismatch throws
 * ClassCastException, and any value above 3 takes the last branch.
 */
class AdRunnable(
    private val actionType: Int,
    private val primary: Any?,
    private val secondary: Any?,
): Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                // The dialog may be null. Dismissal is skipped once the activity is finishing.
                val dialog = primary as ProgressDialog?
                val context = secondary as Activity

                if (dialog != null && dialog.isShowing && !context.isFinishing) {
                    dialog.dismiss()
                }
            }

            1 -> {
                val fragment = primary as HomeFragment
                val keyword = secondary as String

                // A detached fragment has no context, so no search screen is started.
                fragment.context?.apply {
                    val intent = IntentActivity.IntentBuilder.createIntent(
                        this,
                        ContentListFragment::class.java, createBundle(
                            Pair("arg_title", keyword),
                            Pair("arg_content_type", "Search"),
                            Pair("arg_keyword", keyword),
                        ),
                    )
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                val ad = primary as InterstitialAd
                val auction = secondary as org.bidon.admob.impl.f_2

                // This branch uses 1 and the Ad Manager branch uses 2. Callbacks are set before
                // any Fill event is emitted.
                ad.setOnPaidEventListener(AdRevenueListener(auction, 1))
                val adCallback = org.bidon.admob.impl.c_2(auction)
                val adEvents = org.bidon.admob.impl.d_2(auction)
                val fullscreenCallback = org.bidon.admob.impl.n_2(adCallback, adEvents, auction)
                ad.setFullScreenContentCallback(fullscreenCallback)
                // Fill is emitted only when getAd() returns an ad.
                auction.f.getAd()?.let {
                    auction.emitEvent(AdEvent.Fill(it))
                }
            }

            3 -> {
                val ad = primary as AdManagerInterstitialAd
                val auction = secondary as org.bidon.gam.impl.f_2

                ad.setOnPaidEventListener(AdRevenueListener(auction, 2))
                val adCallback = org.bidon.gam.impl.c_2(auction)
                val adEvents = org.bidon.gam.impl.d_2(auction)
                val fullscreenCallback = org.bidon.gam.impl.m_2(adCallback, adEvents, auction)
                ad.setFullScreenContentCallback(fullscreenCallback)
                auction.f.getAd()?.let {
                    auction.emitEvent(AdEvent.Fill(it))
                }
            }

            else -> {

                val auction = primary as org.bidon.vungle.b_2
                val ad = secondary as org.bidon.vungle.impl.a_2

                val format = auction.a()
                val context = auction.a
                val payload = auction.e
                val imp = com.vungle.ads.q_2(context, payload, format)
                ad.c = imp

                val listener = org.bidon.vungle.impl.b_2(auction, ad)
                // The listener is set before load(), so load results reach it.
                imp.setAdListener(listener)
                imp.load(auction.d)
            }
        }
    }
}

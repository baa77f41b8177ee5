package home

import app.content.detail.ContentDetailFragment
import bundles.createBundle
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import contentlist.ContentListFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.auction.ext.getHeight
import org.bidon.sdk.auction.ext.getWidth
import org.bidon.sdk.config.BidonError
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

// Runs one of several deferred tasks, selected by kind.
class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {

    override fun run() {
        when (kind) {
            // Opens content detail; nothing happens when the fragment is no longer attached to a
            // context.
            0 -> {
                val fragment = target as HomeFragment
                val arg_content = payload as ContentUiModel
                fragment.context?.let { context ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context,
                            ContentDetailFragment::class.java,
                            createBundle("arg_content" to arg_content)
                        )
                    )
                }
            }

            // Opens the content list with the type as both title and filter, and with no keyword.
            1 -> {
                val view = target as BottomNavigationView
                val contentType = payload as String
                view.context?.let { context ->
                    context.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context,
                            ContentListFragment::class.java,
                            createBundle(
                                "arg_title" to contentType,
                                "arg_content_type" to contentType,
                                "arg_keyword" to null
                            )
                        )
                    )
                }
            }

            // Attaches the paid and full-screen callbacks first, then emits Fill only when the
            // loader holds an ad.
            2 -> {
                val ad = target as RewardedAd
                val loader = payload as org.bidon.admob.impl.k_2
                ad.setOnPaidEventListener(org.bidon.admob.impl.g_2(loader, 0))
                ad.setFullScreenContentCallback(
                    org.bidon.admob.impl.n_2(
                        org.bidon.admob.impl.h_2(loader),
                        org.bidon.admob.impl.i_2(loader),
                        loader
                    )
                )
                loader.f.getAd()?.let { filled ->
                    loader.emitEvent(AdEvent.Fill(filled))
                }
            }

            // Builds the loader and request on the thread running this task and starts loading.
            3 -> {
                val loaderBuilder = target as BannerAdLoader.Builder
                val requestBuilder = payload as BannerAdRequest.Builder
                loaderBuilder.build().loadAd(requestBuilder.build())
            }

            // Same steps as kind 2 for the other loader type; the paid listener is built with 1
            // instead of 0.
            4 -> {
                val ad = target as RewardedAd
                val loader = payload as org.bidon.gam.impl.j_2
                ad.setOnPaidEventListener(org.bidon.admob.impl.g_2(loader, 1))
                ad.setFullScreenContentCallback(
                    org.bidon.gam.impl.m_2(
                        org.bidon.gam.impl.g_2(loader),
                        org.bidon.gam.impl.h_2(loader),
                        loader
                    )
                )
                loader.f.getAd()?.let { filled ->
                    loader.emitEvent(AdEvent.Fill(filled))
                }
            }

            5 -> {
                `BannerManager$showAd$1$1`.b(
                    target as BannerManager,
                    payload as BidonError,
                )
            }

            else -> {
                // Every kind above 5 or below 0 takes this banner path; target and payload must be
                // these types or the casts throw.
                val params = target as org.bidon.unityads.impl.c_2
                val loader = payload as org.bidon.unityads.impl.a_2
                // Throws IllegalArgumentException when no ad unit id is set.
                val adUnitId = requireNotNull(params.c.getAdUnitId())
                val size = params.b.let {
                    UnityBannerSize(
                        it.getWidth(),
                        it.getHeight()
                    )
                }
                val view = BannerView(params.a, adUnitId, size)
                // The view is stored on the loader before load(), so it is already set when the
                // listener is called.
                loader.c = view
                view.listener = org.bidon.unityads.impl.b_2(loader)
                view.load()
            }
        }
    }
}

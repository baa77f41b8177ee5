/*
 * Shows one recommended app in a bottom sheet with its title, rating, size, icon and cover, and
 * logs view, close and download events to analytics. The app arrives as a parcelable argument.
 * onViewCreated fills the view and wires the listeners. Close and download both end in dismiss,
 * and onDismiss then adds the package to the hidden list in HiddenAppsStore when the checkbox is
 * ticked. The binding exists from onCreateView to onDestroyView, and app stays null until
 * onViewCreated reads the argument.
 */
package app.recommendation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import analytics.AnalyticsHelper

import app.config.CachedConfigReader
import app.config.DelegatingConfigReader

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import databinding.BottomSheetRecomendationBinding


import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.R
import store.StoreLauncher

class RecommendedAppDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set only in onViewCreated; while it is null, downloading and hiding do nothing.
     */
    private var app : ItemRecommendedApp? = null

    private var binding: BottomSheetRecomendationBinding? = null

    /**
     * Close logs the checkbox state, with an empty package name if no app was loaded, then
     * dismisses, which runs the hide logic in onDismiss.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                context?.let {
                    val params = hashMapOf(
                        "package_name" to (app?.packageName ?: ""),
                        "do_not_show_again" to binding!!.cbShowAgain.isChecked.toString(),
                    )
                    val analytics = AnalyticsHelper(it).analyticsHolder.analytics
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.logEvent("click_close_single_recommendation", bundle)
                }
                dismiss()
            }

            R.id.buttonDownload -> {
                downloadApp()
            }
        }
    }

    /**
     * Opens the store page, logs the download with the checkbox state, then dismisses; it does
     * nothing without an app or an attached context.
     */
    fun downloadApp() {
        app?.let {
            context?.let { context ->
                StoreLauncher.openApp(context, it.packageName)
                val params = hashMapOf(
                    "package_name" to it.packageName,
                    "do_not_show_again" to binding!!.cbShowAgain.isChecked.toString(),
                )
                val analytics = AnalyticsHelper(context).analyticsHolder.analytics
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.logEvent("click_download_single_recommendation", bundle)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetRecomendationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        app?.let {
            // Read-modify-write of the JSON list: the package is appended only once, so dismissing
            // twice with the box ticked still leaves one entry.
            val shouldHide = binding!!.cbShowAgain.isChecked
            if (shouldHide) {
                val hiddenApps = HiddenAppsStore.getHiddenPackages()
                if (!hiddenApps.contains(it.packageName)) {
                    hiddenApps.add(it.packageName)
                }
                val jsonArray = Gson().toJson(hiddenApps)
                HiddenAppsStore.preferences.edit()
                    .putString(HiddenAppsStore.KEY_APPLICATION_HIDE, jsonArray)
                    .apply()
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, this returns before filling views, setting listeners or logging
        // the view event.
        val app = arguments?.getParcelable<ItemRecommendedApp>("BUNDLE_APPLICATION") ?: return
        this.app = app

        binding!!.apply {
            textAppTitle.text = app.title
            textDescription.text = app.description
            textRate.text = app.rate.toString()
            textSize.text = app.size

            // Both images show the error drawable if loading fails.
            Glide.with(imageAvatar)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.drawable.ic_error_image)
                )
                .load(app.iconUrl)
                .into(imageAvatar)

            Glide.with(imageCover)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.drawable.ic_error_image)
                )
                .load(app.coverUrl)
                .into(imageCover)
        }

        // The config value is read as a Long and truncated to Int; zero or a negative value leaves
        // the card's width as laid out.
        val modalViewHeight = (lazy(DelegatingConfigReader.ReaderFactory).value as CachedConfigReader)
            .readLong("recommended_app_banner_height")
            .toInt()

        // Cover card width keeps the 1024x500 banner ratio at the configured height
        if (modalViewHeight > 0) {
            val referenceHeight = 500
            val parentWidth = 1024

            val density = requireContext().resources.displayMetrics.density
            // Integer division happens before the density multiply: a height of 100 gives
            // 100*1024/500 = 204 (not 204.8), and at density 3.0 that becomes 612 px.
            val newWidth = (modalViewHeight * parentWidth / referenceHeight * density).toInt()

            binding!!.cardCover.apply {
                layoutParams = layoutParams.apply { width = newWidth }
            }
        }

        // Tapping anywhere on the content area downloads, the same as the button.
        binding!!.clContent.setOnClickListener {
            downloadApp()
        }

        binding!!.ivClose.setOnClickListener(this)
        binding!!.buttonDownload.setOnClickListener(this)

        // Logged once each time the view is created, after the listeners are set.
        context?.let {
            val params = hashMapOf(
                "package_name" to (this.app?.packageName ?: "")
            )
            val analytics = AnalyticsHelper(it).analyticsHolder.analytics
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analytics.logEvent("view_single_recommendation", bundle)
        }
    }
}

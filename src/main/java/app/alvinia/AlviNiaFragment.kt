/*
 * Shows one content item taken from the fragment arguments, lets the user hand its file to
 * Minecraft through a system chooser or open Minecraft itself, and fills the screen's banner and
 * native ad slots. Each button first checks that the Minecraft package is present and shows a
 * store prompt if it is not. Below API 29 the install path first asks for storage permission
 * through Dexter; from API 29 on it calls installContent directly. Install results go to the view
 * model, whose content LiveData then drives which views are visible. Every analytics event sends
 * the content's id map as string bundle entries.
 */
package app.alvinia

import app.analytics.getAnalytics
import analytics.AnalyticsEvents
import analytics.AnalyticsHelper
import app.base.BaseApplication
import app.launch.BindingFragment
import app.binding.NativeAdScreenBinding
import app.repo.RemoteSettings
import app.core.repo.ConsentConfig
import app.store.ContentMapper
import app.ui.observers.UiStateObserver
import store.StoreLauncher
import ads.AdController
import ads.config.AdsConfigManager
import ads.splash.SplashAds
import prompt.RatingSharePrompt
import ui.clicks.postDelayed
import app.analytics.logEvent
import app.binding.NativeAdScreenBinding as Binding
import ui.clicks.setSingleClickListener
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.view.isVisible
import com.karumi.dexter.Dexter
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import textures.minecraft.pe.free.R

class AlviNiaFragment : BindingFragment<NativeAdScreenBinding, MinecraftLauncherViewModel>(), RatingSharePrompt{
    /**
     * The content comes from the parcelable under "arg_content"; null is passed on when the
     * arguments or that key are missing.
     */
    override val viewModel: MinecraftLauncherViewModel by viewModel { parametersOf(arguments?.getParcelable<ContentUiModel>("arg_content")) }
    private val installer: ContentMapper by inject()
    private val adSettings: RemoteSettings by inject()
    private val featureFlags: ConsentConfig by inject()
    override val layoutRes: Int
        get() = R.layout.minecraft_launcher_fragment

    /**
     * Any Throwable from building the intent or starting the chooser is caught, shown as a toast,
     * passed to the view model and logged with the content parameters.
     */
    fun installContent() {
        try {
            Toast.makeText(requireContext(), R.string.preparing_content, Toast.LENGTH_SHORT).show()

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW

            val contentData = ContentMapper.toContentData(viewModel.content)

            // toFile only accepts a file: scheme Uri and throws IllegalArgumentException
            // otherwise, which the catch below handles.
            val file = contentData.getLocalUri(requireContext()).toFile()

            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            val path: Uri = FileProvider.getUriForFile(
                requireContext(), "textures.minecraft.pe.free.provider",
                file
            )

            // These grants let the app picked in the chooser open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(path, ".mcpack")

            // From API 22 the chooser can report the picked component through an IntentSender, so
            // a broadcast is attached; older versions get a plain chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Broadcast fired with the app the user picks in the chooser
                val broadcast: PendingIntent = PendingIntent.getBroadcast(
                    requireContext(), 0, Intent("selected_app").apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        // The broadcast carries the content id, so whoever receives "selected_app"
                        // knows which item was sent.
                        putExtra("texture_id", viewModel.content.id)
                    },
                    when {
                        // FLAG_IMMUTABLE exists from API 23, and apps targeting Android 12 or
                        // higher must state mutability for every PendingIntent.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                Intent.createChooser(
                    intent, getString(R.string.choose_minecraft),
                    broadcast.intentSender
                )
                startActivity(
                    Intent.createChooser(
                        intent, getString(R.string.choose_minecraft),
                        broadcast.intentSender
                    )
                )
            } else {
                startActivity(Intent.createChooser(intent, getString(R.string.choose_minecraft)))
            }
            // This runs as soon as the chooser starts, not after the user picks an app, so the
            // item is marked installed even if the chooser is dismissed.
            Toast.makeText(requireContext(), R.string.content_is_ready, Toast.LENGTH_SHORT).show()
            viewModel.updateContentInstalled()
        } catch (t: Throwable) {
            Toast.makeText(
                requireContext(),
                R.string.error_install_pack,
                Toast.LENGTH_SHORT
            ).show()
            viewModel.onInstallFailed(t)
            val application = BaseApplication.instance!!
            // The id map must be mutable because two keys are added: for example, api_version
            // "33", and message, which falls back to "Unknown error" when the Throwable has none.
            val params = viewModel.content.toMap()
            params["api_version"] = Build.VERSION.SDK_INT.toString()
            params["message"] = t.message ?: "Unknown error"
            val analyticsHolder = AnalyticsHelper(application).analyticsHolder
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analyticsHolder.analytics.logEvent(bundle, "on_install_content_error")
        }
    }

    override fun setupViews() {
        binding.toolbar.apply {
            title = viewModel.content.name
            // The tap disables the icon, goes back, and turns clicks back on after 300 ms, so a
            // double tap cannot trigger goBack twice.
            setNavigationOnClickListener { view ->
                view.isClickable = false
                goBack()
                // Blocks repeated taps for a short time
                view.postDelayed(300L) {
                    view?.isClickable = true
                }
            }
        }

        binding.btnInstall.setSingleClickListener {
            trackEvent(requireContext(), viewModel.content.toMap(), "click_content_install")
            val context = requireContext()
            // Only the lookup's success matters; a missing package throws NameNotFoundException,
            // which opens the download prompt and ends the click.
            try {
                context.packageManager.getPackageInfo("com.mojang.minecraftpe", 1)
            } catch (e: PackageManager.NameNotFoundException) {
                showDownloadPrompt()
                return@setSingleClickListener
            }
            // Before API 29 writing shared storage needs WRITE_EXTERNAL_STORAGE; Dexter handles
            // the request and passes the result to a listener built with this fragment.
            if (Build.VERSION.SDK_INT < 29) {
                Dexter.withContext(requireContext())
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(InstallPermissionListener(this@AlviNiaFragment))
                    .check()
            } else {
                installContent()
            }
        }
        binding.btnOpenMinecraft.setSingleClickListener {
            trackEvent(requireContext(), viewModel.content.toMap(), "click_open_minecraft")
            val context = requireContext()
            try {
                context.packageManager.getPackageInfo("com.mojang.minecraftpe", 1)
            } catch (e: PackageManager.NameNotFoundException) {
                showDownloadPrompt()
                return@setSingleClickListener
            }
            // The nullable context is used, so a detached fragment does nothing here instead of
            // throwing.
            val launchContext = this.context
            if (launchContext != null) {
                try {
                    // A package with no launcher activity returns null, and the !! throws into the
                    // catch, which shows the error dialog and logs the exception.
                    val launchIntent = launchContext.packageManager
                        .getLaunchIntentForPackage("com.mojang.minecraftpe")!!
                    // NEW_TASK starts Minecraft in its own task, apart from this app's back stack.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launchContext.startActivity(launchIntent)
                } catch (t: Throwable) {
                    showErrorDialog(getString(R.string.open_minecraft_error))
                    AnalyticsEvents.logException(launchContext, "open_minecraft_error", t, null)
                }
            }
        }


        // Only one banner path runs: AdController's loader when collapsible banners are off,
        // SplashAds otherwise. AdController is created on first use and shared through its static
        // instance.
        if (!adSettings.isCollapsibleBannerEnabled) {
            val activity = requireActivity()
            val container = binding.adContainer
            if (AdController.instance == null) {
                AdController.instance = AdController(activity)
            }
            AdController.instance!!.bannerLoader.loadBannerInto(activity, container, "banner_launcher", false, 2)
        } else {
            val activity = requireActivity()
            val container = binding.adContainer
            SplashAds.showBanner(activity, container, "banner_launcher")
        }
        val nativeAdCard = binding.cvNativeAd
        val context = requireContext()
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        // The native card is hidden when the "native_launcher" unit is disabled, but showNativeAd
        // below is still called either way.
        nativeAdCard.visibility =
            if (AdsConfigManager.instance!!.isUnitEnabled("native_launcher")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        val activity = requireActivity()
        val adContainer = binding.nativeAdView
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }
        AdController.instance!!.showNativeAd(
            activity,
            "native_launcher",
            adContainer
        )

        // The screen view and a plain event share the name "view_launcher".
        AnalyticsEvents.logScreenView(requireContext(), "view_launcher")
        AnalyticsEvents.logEvent(requireContext(), "view_launcher", null)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.installEvent.observe(viewLifecycleOwner, UiStateObserver(this, 10))
        // Each new content value updates the install-dependent views below.
        viewModel.contentLiveData.observe(viewLifecycleOwner, ::onContentChanged)
    }

    /**
     * The description and open button appear only after the item is marked installed, for example
     * after installContent calls updateContentInstalled.
     */
    private fun onContentChanged(model: ContentUiModel) {
        binding.tvDescription.isVisible = model.isInstalled
        binding.btnOpenMinecraft.isVisible = model.isInstalled
    }

    /**
     * The dialog's install action logs "download_minecraft_yes" and opens the store page for
     * Minecraft; cancel logs only "download_minecraft_no". The error event below is sent as soon
     * as the dialog is built.
     */
    fun showDownloadPrompt() {
        showResDialog(
            R.string.download_error_title,
            R.string.minecraft_not_installed,
            mini.moon.recommendation.R.string.common_install,
            {
                // requireContext throws when detached instead of returning null, so the let block
                // always runs when reached.
                requireContext()
                    ?.let { context ->
                        getAnalytics(context).analytics.logEvent(
                            Bundle(),
                            "download_minecraft_yes"
                        )
                    }
                StoreLauncher.openApp(
                    requireContext(),
                    "com.mojang.minecraftpe"
                )
            },
            R.string.common_cancel,
            {
                requireContext()
                    ?.let { context ->
                        getAnalytics(context).analytics.logEvent(
                            Bundle(),
                            "download_minecraft_no"
                        )
                    }
            })

        val context = requireContext()
        val params = viewModel.content.toMap()
        params["message"] = getString(R.string.minecraft_not_installed)
        trackEvent(context, params, "error_content_download")
    }

    // Sends the given parameters as a bundle under the event name
    private fun trackEvent(context: Context?, params: Map<String, String>, event: String) {
        // A null context drops the event silently, with no fallback.
        if (context != null) {
            val analyticsHolder = getAnalytics(context)
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analyticsHolder.analytics.logEvent(bundle, event)
        }
    }

    /**
     * These values feed the rating prompt: the title puts the app name into the rate-title string.
     */
    override val titleRes: Int get() = R.string.common_success
    override val title: String get() = viewContext.getString(
        mini.moon.common.R.string.rate_app_title_app_name,
        viewContext.getString(mini.moon.core.R.string.app_name)
    )

    /**
     * The rating prompt reads consent state through the injected ConsentConfig.
     */
    override val stateHolder: ConsentConfig get() = featureFlags

    // After an import: the rating prompt, or the share prompt
    fun onAdLoaded(message: String?) = RatingSharePrompt.Prompts.showRateDialog(this, message)
    /**
     * Shows the share prompt with the message, where onAdLoaded shows the rating prompt.
     */
    fun onAdFailed(message: String?) = RatingSharePrompt.Prompts.showShareDialog(this, message)
}

// The layout's views under the names the screen uses
private val Binding.btnInstall get() = installButton
private val Binding.btnOpenMinecraft get() = openButton
private val Binding.adContainer get() = container
private val Binding.cvNativeAd get() = adCard
private val Binding.nativeAdView get() = adView
private val Binding.tvDescription get() = descriptionView
/**
 * Callers write new keys into the result, so toIdMap must return a mutable map.
 */
private fun ContentUiModel.toMap() = toIdMap()


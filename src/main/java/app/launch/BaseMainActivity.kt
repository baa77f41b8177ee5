/*
 * Sets up the main screen after launch, but only when the ad hub exists. On a fresh start it adds
 * the subclass's start fragment and, if a full splash ad is configured, attaches the ad
 * controller. It then reads two remote config strings. A force_update value that parses wins
 * outright, and version_info is checked only when no Action came out of it. Next it logs the main
 * view, requests an interstitial and a native preload, hooks billing to the lifecycle and observes
 * the view model's events. onDestroy unhooks the open-app ad managers from the process lifecycle.
 */
package app.launch

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdController
import ads.AdManagerHub
import ads.splash.SplashAds
import analytics.AnalyticsEvents
import app.billing.BillingRepository
import app.config.DelegatingConfigReader
import app.update.Action
import app.update.Info
import app.ui.observers.UiStateObserver
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager
import mini.tools.minecrafttextures.presentation.ui.splash.SplashActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base for main screens. It builds the screen only when AdManagerHub.instance exists; otherwise it
 * sends the user to SplashActivity.
 */
@Suppress("DEPRECATION")
abstract class BaseMainActivity<V : MainViewModel> : BaseActivity() {

    /**
     * Resolved lazily through Koin; only its billingDataSource is used, registered as a lifecycle
     * observer in onCreate.
     */
    private val coreService: Lazy<BillingRepository> = inject()
    /**
     * Declared as MainViewModel rather than the type parameter V, so the lookup always requests
     * the base view model class.
     */
    private val mainViewModel: Lazy<MainViewModel> = viewModel()

    /**
     * Both are final and fixed to false, so subclasses cannot put this screen into a loading or
     * empty state.
     */
    final override fun isLoading(): Boolean = false

    final override fun isEmpty(): Boolean = false


    /**
     * Final, so subclasses hook into setup through getStartFragment rather than by overriding
     * this.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null AdManagerHub.instance skips all setup below and restarts the task at SplashActivity.
        if (AdManagerHub.instance != null) {
            // After recreation the fragment manager restores the earlier fragment, and adding
            // again would stack a second copy over android.R.id.content.
            if (savedInstanceState == null) {
                // commitNow attaches the fragment before the ad and dialog steps below run; a null
                // start fragment leaves the content area empty.
                getStartFragment()?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, it)
                        .commitNow()
                }
            }

            if (SplashAds.hasFullSplashAd(this)) {
                // makes sure the ad controller singleton exists
                AdController.Companion.getInstance(this)
                AdManagerHub.instance!!.admobManager.value.isShowingAd = true
                AdController.Companion.getInstance(this).attachActivity(this)
                AdController.Companion.getInstance(this)
                AdManagerHub.instance!!.admobManager.value.isShowingAd = false
            }

            // Each call builds a new DelegatingConfigReader; an empty string for a key skips the
            // check that depends on it.
            val versionInfo = DelegatingConfigReader().reader.readString("version_info")
            val forceUpdateJson = DelegatingConfigReader().reader.readString("force_update")

            // Example: force_update = {"title":"Update","cta_action":"Go"} builds an Action with
            // empty des and package_name, so the dialog has no message and the button opens this
            // app's own store page.
            if (forceUpdateJson.isNotEmpty() || versionInfo.isNotEmpty()) {
                val form: Action? = if (forceUpdateJson.isNotEmpty()) {
                    // Malformed JSON is logged and yields null, which falls through to the
                    // version_info check instead of failing the launch.
                    try {
                        val json = JSONObject(forceUpdateJson)
                        Action(
                            json.optString("title"),
                            json.optString("des"),
                            json.optString("package_name"),
                            json.optString("cta_action")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (form != null) {
                    // Back and outside taps cannot close this dialog; only its single button does,
                    // after trying to open the store.
                    AlertDialog.Builder(this).setTitle(form.title).setMessage(form.description)
                        .setCancelable(false).setPositiveButton(form.cta) { _, _ ->
                            try { // package name null
                                // An empty or missing package_name falls back to this app's own
                                // package id.
                                val appPackageName: String = if (form.packagePlay.isNullOrEmpty())
                                    packageName
                                else
                                    form.packagePlay
                                // The market scheme is tried first; when no app handles it, the
                                // catch opens the web store page for the same id.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            "https://play.google.com/store/apps/details?id="
                                                    + (if (form.packagePlay.isNullOrEmpty()) packageName else form.packagePlay)
                                        )
                                    )
                                )
                            }
                        }.show()
                } else {
                    // Missing keys give empty whatNew, lastVersion 0 and forceUpdate false; a
                    // lastVersion of 0 is never above a real version code, so no prompt follows.
                    val info: Info? = if (versionInfo.isNotEmpty()) {
                        try {
                            val json = JSONObject(versionInfo)
                            Info(
                                json.optString("new_feature"),
                                json.optInt("last_version", 0),
                                json.optBoolean("force_update", false)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    if (info != null) {

                        // A lookup failure yields 0, which makes any positive server version count
                        // as newer.
                        val currentVersionCode = try {
                            val packageInfo = packageManager.getPackageInfo(packageName, 0)
                            packageInfo.versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            0
                        }
                        // Example: installed versionCode 12 with last_version 14 prompts; 14
                        // against 14 does not.
                        val serverVersionCode = info.lastVersion ?: 0

                        if (currentVersionCode < serverVersionCode) {

                            // update_info keeps one flag per server version, such as
                            // show_update_app_14, which reads true until written.
                            val sharedPreferences =
                                getSharedPreferences("update_info", Context.MODE_PRIVATE)
                            val showUpdateApp =
                                sharedPreferences.getBoolean("show_update_app_$serverVersionCode", true)
                            val forceUpdate = info.forceUpdate
                            // An optional update writes its flag false before showing, so that
                            // version prompts once; a forced update never writes it and prompts on
                            // every launch.
                            if (showUpdateApp) {
                                if (!forceUpdate) {
                                    val editor = sharedPreferences.edit()
                                    editor.putBoolean(
                                        "show_update_app_$serverVersionCode",
                                        false
                                    ).apply()
                                }
                                // Forced updates cannot be closed by back or outside taps and get
                                // no Later button; an empty or null new_feature is replaced by the
                                // default message.
                                val dialog = AlertDialog.Builder(this)
                                    .setTitle("New version available")
                                    .setMessage(info.whatNew.takeUnless { it.isNullOrEmpty() } ?: "New feature available, Open play store and update now.")
                                    .setCancelable(!forceUpdate)
                                    .setPositiveButton("Update") { _, _ ->
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=$packageName")
                                                )
                                            )
                                            // finishAffinity closes this task's activities only
                                            // when the market intent started; the web fallback
                                            // leaves the app running.
                                            finishAffinity()
                                        } catch (anfe: ActivityNotFoundException) {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW, Uri.parse(
                                                        "https://play.google.com/store/apps/details?id="
                                                                + packageName
                                                    )
                                                )
                                            )
                                        }
                                    }
                                // Later just dismisses; for an optional update the stored flag
                                // already keeps the prompt from returning next launch.
                                if (!forceUpdate) {
                                    dialog.setNegativeButton("Later") { dialogInterface, _ ->
                                        dialogInterface?.dismiss()
                                    }
                                }
                                dialog.show()
                            }
                        }
                    }
                }
            }

            // Runs whether or not a dialog was shown, since show() does not wait for the user.
            AnalyticsEvents.logEvent(this, "view_main", null)
            AnalyticsEvents.logScreenView(this, "view_main")

            // full_back and native_core are placement keys handed to the ad controller.
            AdController.Companion.getInstance(this).showInterstitial(
                this, "full_back"
            )
            AdController.Companion.getInstance(this).preloadNative(
                this, "native_core"
            )
            // Ties the billing data source to this activity's lifecycle events.
            this.lifecycle.addObserver(coreService.value.billingDataSource)
            // Shows the recommendation bottom sheet for each event the view model posts. It posts
            // when the sheet is enabled and this is not the first open.
            mainViewModel.value.pendingEvents.observe(this, UiStateObserver(this, 2))
        } else {
            // NEW_TASK with CLEAR_TASK drops the current task, this activity included, so back
            // cannot return to a main screen that was never set up.
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Back is routed to the ad controller's loading dialog; super is not called, so the activity
     * is not finished here.
     */
    final override fun onBackPressed() {
        AdController.showLoadingDialog(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Same guard as onCreate; the open-app managers are removed so they stop receiving process
        // lifecycle events once this screen is gone.
        if (AdManagerHub.instance != null) {
            AdController.Companion.getInstance(this)
            AdManagerHub.instance!!
            // Precondition: both open-app manager singletons must exist whenever the hub does, or
            // these !! calls throw.
            val admobOpenApp = AdmobOpenAppManager.instance!!
            val processLifecycle = ProcessLifecycleOwner.get().lifecycle
            processLifecycle.removeObserver(admobOpenApp)
            processLifecycle.removeObserver(AdxOpenAppManager.instance!!)
        }
    }

    /**
     * Hook for subclasses; the returned fragment is added only on a fresh start, and the default
     * null adds nothing.
     */
    open fun getStartFragment(): Fragment? = null

    companion object {
        const val NO_FLAGS: Int = 0
    }
}

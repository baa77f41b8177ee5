/*
 * Base activity that applies the saved language from LanguageManager to its context, sets
 * transition animations and status bar appearance in onCreate, and relaunches itself in onResume
 * when the saved language no longer matches the one captured at creation. One lazily resolved
 * LanguageManager instance backs attachBaseContext, onCreate and onResume. Every close path ends
 * in showEmpty, which finishes with an exit animation chosen by getTransitionDirection. Non-root
 * activities may first show an interstitial or increment the AdsConfigManager count. Error dialogs
 * are a single CommonErrorDialog looked up by its class name as tag.
 */
package app.launch

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ads.config.AdsConfigManager
import ads.splash.SplashAds
import app.ads3.BannerAdView
import app.locale.LanguageManager
import app.ui.observers.TaskResultObserver
import common.error.CommonErrorDialog
import di.koin.resolveScope
import mini.moon.common.error.CommonError
import mini.moon.iapv4.R
import ui.clicks.StatusBarUtils
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), DialogHost, ActionListener, ScreenView {

    /**
     * Resolved on first use; because languageCode below is initialized as a property, that first
     * use happens when the activity object is constructed.
     */
    private val settingsLazy = lazy {
        resolveScope(this).get<LanguageManager>()
    }

    fun getSettings(): LanguageManager {
        return settingsLazy.value
    }

    /**
     * Snapshot of the saved language, refreshed in onCreate; onResume compares it with the current
     * setting to detect a change made while this screen was not in front.
     */
    var languageCode = getSettings().languageCode

    override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        if (context != null) {
            // On API 24 and 25 the locale is also pushed through applyOverrideConfiguration; any
            // exception is swallowed so the context wrapping below still runs.
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                try {
                    with(context.resources.configuration) {
                        val locale = Locale(getSettings().languageCode)
                        setLocale(locale)
                        applyOverrideConfiguration(this)
                    }
                } catch (_: Exception) {
                }
            }

            // Wrap the base context so that it uses the saved language
            with(getSettings()) {
                // On API 24 and above a configuration context carrying the saved locale replaces
                // newBase; below 24 the same context is kept and handed to
                // LanguageManager.setAppLocale.
                context = if (Build.VERSION.SDK_INT >= 24) {
                    val locale = Locale(languageCode)
                    val config = context.resources.configuration
                    config.setLocale(locale)
                    context.createConfigurationContext(config)
                } else {
                    context.also {
                        LanguageManager.setAppLocale(it, languageCode)
                    }
                }
            }
        }
        // A null newBase reaches super unchanged.
        super.attachBaseContext(context)
    }

    protected open fun getStatusBarStyle(): StatusBarStyle? = null

    protected open fun getStatusBarColor(): Int? = null

    protected open fun getTransitionDirection(): TransitionDirection = TransitionDirection.HORIZONTAL

    /**
     * Calls super.finish directly because the overridden finish ends in showEmpty, so routing
     * through it would recurse; the exit animation slides down for VERTICAL and to the right
     * otherwise.
     */
    override fun showEmpty() {
        super.finish()
        if (getTransitionDirection() == TransitionDirection.VERTICAL) {
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enter animations are set before super.onCreate so they apply to this activity's opening.
        if (getTransitionDirection() == TransitionDirection.VERTICAL) {
            overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        } else {
            overridePendingTransition(R.anim.animation_slide_from_right, R.anim.animation_slide_to_left)
        }

        if (isFullScreen()) {
            // The no-title feature must be requested before content is set, which subclasses do
            // only after this onCreate returns.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val statusBarStyle = getStatusBarStyle()
        
        // DARK sets the light-status-bar flag (dark icons) on API 23 and above, or uses
        // StatusBarUtils below it; LIGHT overwrites all system UI flags so content lays out behind
        // the status bar. Both use the color resource from getStatusBarColor, or transparent when
        // it is null. Any other value, including null, leaves the window untouched.
        when (statusBarStyle) {
            StatusBarStyle.DARK -> {
                val statusBarColor = getStatusBarColor()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window?.let {
                        it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                } else {
                    StatusBarUtils.setLightStatusBar(this, true)
                }
                window?.statusBarColor = if (statusBarColor != null) ContextCompat.getColor(this, statusBarColor)
                else Color.TRANSPARENT
            }

            StatusBarStyle.LIGHT -> {
                val statusBarColor = getStatusBarColor()
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                StatusBarUtils.setLightStatusBar(this, false)
                window?.statusBarColor = if (statusBarColor != null) ContextCompat.getColor(this, statusBarColor)
                else Color.TRANSPARENT
            }

            else -> {}
        }

        // Below API 24 attachBaseContext did not wrap the configuration, so the locale is applied
        // to the activity itself here.
        if (Build.VERSION.SDK_INT < 24) {
            val settings = getSettings()
            val languageCode = getSettings().languageCode
            LanguageManager.setAppLocale(this, languageCode)
        }

        languageCode = getSettings().languageCode

        super.onCreate(savedInstanceState)

        BannerAdView().observe(this, TaskResultObserver(this, 3))
    }

    protected open fun isFullScreen(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Restart the screen when the language changed while it was in the background
        if (languageCode != getSettings().languageCode) {
            // Finishes with the normal exit animation, relaunches with the same intent, and the 0,
            // 0 transition suppresses the animation of the relaunch.
            showEmpty()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    override val viewContext: Context get() = this

    /**
     * Both isLoading and isEmpty return true here, so in this class a non-root finish always takes
     * the interstitial branch and countAdEvent always increments.
     */
    override fun isLoading(): Boolean = true

    override fun isEmpty(): Boolean = true

    override fun onConfirm() {
        // Shows the error dialog with no retry action.
        showErrorDialog(retry = null)
    }

    /**
     * Dismisses the tagged error dialog with state loss allowed; nothing happens when none is
     * attached.
     */
    override fun onCancel() {
        (supportFragmentManager.findFragmentByTag(CommonErrorDialog::class.java.name) as? CommonErrorDialog)
            ?.dismissAllowingStateLoss()
    }

    override fun finish() {
        // A task root closes at once; otherwise, when isEmpty holds, the activity closes only when
        // the "full_back" interstitial invokes its callback.
        if (isTaskRoot) {
            showEmpty()
        } else if (isEmpty()) {
            SplashAds.showInterstitial(this, "full_back") { showEmpty() }
        } else {
            countAdEvent()
            showEmpty()
        }
    }

    fun countAdEvent() {
        if (isLoading()) {
            // The AdsConfigManager singleton is created on first use, with this activity passed to
            // its constructor.
            if (AdsConfigManager.instance == null) { AdsConfigManager.instance = AdsConfigManager(this) }
            AdsConfigManager.instance!!.incrementCount()
        }
    }

    protected fun showErrorDialog(retry: (() -> Unit)? = null) {
        val error = CommonError(isRequiredNetworkConnection = true)

        // Only show error if not already showing
        var dialog = supportFragmentManager.findFragmentByTag(CommonErrorDialog::class.java.name)
        // An attached but not visible dialog does not block this; a new one is shown under the
        // same tag.
        if (dialog?.isVisible == true) return

        dialog = CommonErrorDialog()
        dialog.arguments = bundleOf("arg_common_error" to error)

        dialog.show(supportFragmentManager, CommonErrorDialog::class.java.name)
        // Registering again for "common_error_request_key" replaces the earlier listener, so only
        // the latest retry runs when the dialog posts a result.
        supportFragmentManager.setFragmentResultListener("common_error_request_key", this) { _, _ ->
            retry?.invoke()
        }
    }
}

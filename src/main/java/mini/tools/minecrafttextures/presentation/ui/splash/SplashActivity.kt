/*
 * Splash screen that uses a dark status bar style on the primary background color, preloads the
 * "native_home" native ad, and then branches on connectivity. With an active or connecting network
 * it runs InitServicesJob.initServices on the SplashViewModel, whose initEvent is observed through
 * ActivityLaunchObserver; otherwise it goes straight to startAdsFlow.
 */
package mini.tools.minecrafttextures.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import ads.AdController
import app.launch.BaseSplashActivity
import app.launch.StatusBarStyle
import kotlinx.coroutines.launch
import mini.tools.minecrafttextures.R
import app.ui.observers.ActivityLaunchObserver
import splash.viewmodel.InitServicesJob
import splash.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<SplashViewModel>() {
    companion object {
        const val defaultFlag = 0
    }

    override fun loadBannerAd() {
        super.loadBannerAd()
        // The shared AdController is created on first use and reused afterwards, which the
        // non-null assertion below depends on.
        if (AdController.instance == null) {
            AdController.instance = AdController(this)
        }
        AdController.instance!!.preloadNative(this, "native_home")
    }

    override fun getStatusBarColor(): Int = R.color.primary_background
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.DARK

    /**
     * Resolved through Koin on first access and kept in this activity's ViewModelStore.
     */
    private val splashViewModel: SplashViewModel by viewModel()
    override fun getViewModel(): SplashViewModel = splashViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        splashViewModel.initEvent.observe(this, ActivityLaunchObserver(this, 7))

        // A missing connectivity service or no active network makes this false, so the code falls
        // through to the ads flow.
        if ((getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting == true
        ) {
            // Runs in viewModelScope, so the job belongs to the ViewModel rather than to this
            // activity instance.
            splashViewModel.viewModelScope.launch { InitServicesJob.initServices(splashViewModel) }
        } else {
            startAdsFlow()
        }
    }
}

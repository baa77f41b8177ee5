package mini.tools.minecrafttextures.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import ads.AdController
import app.launch.BaseSplashActivity
import base.BaseViewModel
import app.launch.StatusBarStyle
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import mini.tools.minecrafttextures.R
import app.ui.observers.ActivityLaunchObserver
import owner.ViewModelOwner
import resolver.resolveViewModel
import splash.viewmodel.InitServicesJob
import splash.viewmodel.SplashViewModel
import state.StateRegistryOwner

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {
    companion object {
        const val defaultFlag = 0
    }

    override fun loadBannerAd() {
        super.loadBannerAd()
        // Create the shared AdController only when none exists, so an instance made earlier is
        // reused rather than replaced.
        if (AdController.instance == null) {
            AdController.instance = AdController(this)
        }
        AdController.instance!!.preloadNative(this, "native_home")
    }

    override fun getStatusBarColor(): Int = R.color.primary_background
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.DARK

    /**
     * Resolved on first access without locking. The factory needs this activity as the
     * ViewModelStoreOwner, and passes saved-state support only when the activity is a
     * StateRegistryOwner.
     */
    private val splashViewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(SplashViewModel::class, {
            val storeOwner = this as ViewModelStoreOwner
            ViewModelOwner(storeOwner.viewModelStore, this as? StateRegistryOwner)
        }, null)
    }
    override fun getViewModel(): BaseViewModel = splashViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        splashViewModel.initEvent.observe(this, ActivityLaunchObserver(this, 7))

        // A missing ConnectivityManager or no active network counts as offline. Service
        // initialisation runs only when online; otherwise the ad flow starts directly.
        if ((getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting == true
        ) {
            splashViewModel.viewModelScope.launch(block = InitServicesJob(splashViewModel))
        } else {
            startAdsFlow()
        }
    }
}

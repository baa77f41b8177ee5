/*
 * LiveData that reports whether the device has network connectivity. When it becomes active it
 * posts a snapshot from activeNetworkInfo, then registers a NetworkStateCallback that posts later
 * changes into this same instance. The callback is unregistered when no observers remain. The
 * value stays null until the first activation.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication

open class NetworkLiveData(application: BaseApplication) : MutableLiveData<Boolean?>() {

    private val connectivityManager: ConnectivityManager
    private val networkCallback: NetworkStateCallback

    /**
     * The callback is created once and reused, so each activation re-registers the same object.
     */
    init {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val isConnectedOnStart = cm?.activeNetworkInfo?.isConnectedOrConnecting
        this.connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkStateCallback(this)
    }

    /**
     * The snapshot gives observers a value before any callback fires; BaseApplication.context!!
     * throws if the application context is not set.
     */
    final override fun onActive() {
        val liveData = this
        val app = BaseApplication.context!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val isConnected = cm?.activeNetworkInfo?.isConnectedOrConnecting == true
        liveData.postValue(isConnected)
        // On API 24 and up only the system default network is followed; older versions use an
        // explicit request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            // On API 21 and 22, networks count without the validated capability, so connections
            // that are not yet validated may report true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            val request: NetworkRequest = builder.build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    final override fun onInactive() {
        // Unregister failures are printed and swallowed so deactivation never crashes.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}

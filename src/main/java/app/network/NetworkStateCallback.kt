package app.network

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(private val liveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Updates only on a change, so repeated callbacks do not notify observers again.
        if (liveData.value != true) {
            liveData.postValue(true)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (liveData.value != false) {
            liveData.postValue(false)
        }
    }

}

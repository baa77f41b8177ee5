/*
 * Turns connectivity callbacks into a Boolean posted to a NetworkLiveData. It keeps the set of
 * networks reported available, posts true when any arrives, and posts false only once that set is
 * empty.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(private val liveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    /**
     * Tracking each network means losing one while another remains does not report offline.
     */
    private val availableNetworks = HashSet<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        availableNetworks.add(network)
        // The check against value skips repeat posts, though value may lag behind earlier
        // postValue calls that have not been delivered yet.
        if (liveData.value != true) {
            liveData.postValue(true)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        availableNetworks.remove(network)
        if (availableNetworks.isEmpty() && liveData.value != false) {
            liveData.postValue(false)
        }
    }

}

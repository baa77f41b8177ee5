package network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** Whether the device has an active network; false without a context. */
    fun isConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}

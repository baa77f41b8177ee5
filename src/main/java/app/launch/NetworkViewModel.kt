/*
 * ViewModel base that publishes loading flags and errors as EventLiveData events from any thread,
 * and turns failures into a network message when offline.
 */
package app.launch

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import event.EventLiveData
import mini.moon.core.R

open class NetworkViewModel : ViewModel() {

  val loading: EventLiveData<Boolean> = EventLiveData()
  val error: EventLiveData<Throwable> = EventLiveData()

  fun setLoading(isLoading: Boolean) {
    // setValue is only allowed on the main thread; elsewhere postValue queues the value for the
    // main thread.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
      loading.setValue(isLoading)
    } else {
      loading.postValue(isLoading)
    }
  }

  fun setError(e: Throwable) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
      error.setValue(e)
    } else {
      error.postValue(e)
    }
  }

  fun handleError(throwable: Throwable) {
    val context = BaseApplication.instance!!
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val activeNetwork = cm?.activeNetworkInfo
    // With no connectivity service or no active connection, the original throwable is replaced by
    // one carrying the localized network error text.
    val isConnected = cm != null && activeNetwork != null && activeNetwork.isConnectedOrConnecting
    setError(
      if (isConnected) {
        throwable
      } else Throwable(BaseApplication.instance!!.getString(R.string.network_error_message))
    )
  }
}

/*
 * Base fragment that runs setupViews and then observeViewModel once its view exists, sending
 * loading values to UiStateObserver and errors to ActivityLaunchObserver, both bound to
 * viewLifecycleOwner. showPending and hidePending are open hooks that default to showLoading and
 * hideLoading. goBack delegates to the host activity's back handling and does nothing while the
 * fragment is detached.
 */
package app.launch

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.observers.ActivityLaunchObserver
import app.ui.observers.UiStateObserver

abstract class BaseFragment<V : NetworkViewModel> : Fragment(), DialogHost {

    abstract val viewModel: V

    override val viewContext: Context get() = requireContext()

    open fun showPending() {
        showLoading()
    }

    open fun hidePending() {
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    protected open fun setupViews() {
    }

    protected open fun observeViewModel() {
        viewModel.let {
            it.loading.observe(viewLifecycleOwner, UiStateObserver(this, DEFAULT_ID))
            it.error.observe(viewLifecycleOwner, ActivityLaunchObserver(this, DEFAULT_ID))
        }
    }

    fun goBack() {
        activity?.let {
            it.onBackPressed()
        }
    }

    companion object {
        private const val DEFAULT_ID = 1
    }
}

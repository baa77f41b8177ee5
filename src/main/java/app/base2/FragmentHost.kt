/*
 * Describes an object that hosts a BaseFragment type and exposes its activity, view, lifecycle
 * owner, fragment manager, menu item and refresh and detach hooks. The default getters cast the
 * implementer to PremiumHost and hand it to the companion helpers, which pick the matching object
 * for an activity or a fragment and return null for anything else.
 */
package app.base2

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.observers.PremiumHost
import billing.ui.BillingViewModel

interface FragmentHost<V : BaseFragment> {
    /**
     * The cast throws ClassCastException unless the implementer is also a PremiumHost.
     */
    val hostActivity: Activity? get() = getActivityOf(this as PremiumHost)
    val hostView: View?
    val hostLifecycleOwner: LifecycleOwner? get() = getLifecycleOwnerOf(this as PremiumHost)
    val hostFragmentManager: FragmentManager? get() = getFragmentManagerOf(this as PremiumHost)
    val lifecycleOwnerWrapper: BillingViewModel
    val hostMenuItem: MenuItem?
    fun refresh()
    fun detach()

    companion object FragmentHostUtils {
        fun getActivityOf(owner: PremiumHost): Activity? {
            return when (owner) {
                is Activity -> owner
                is Fragment -> owner.activity
                else -> null
            }
        }

        // An activity yields its support manager, while a fragment yields its child manager, so
        // fragments added through it nest inside that fragment.
        fun getFragmentManagerOf(owner: PremiumHost): FragmentManager? {
            return when (owner) {
                is FragmentActivity -> owner.supportFragmentManager
                is Fragment -> owner.childFragmentManager
                else -> null
            }
        }

        // For a fragment this returns viewLifecycleOwner, which the fragment framework only allows
        // while the fragment has a view.
        fun getLifecycleOwnerOf(owner: PremiumHost): LifecycleOwner? {
            return when (owner) {
                is ComponentActivity -> owner
                is Fragment -> owner.viewLifecycleOwner
                else -> null
            }
        }
    }
}

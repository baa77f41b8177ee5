/*
 * Binds a `CoinCheckoutViewModel` to a checkout layout. The confirm button and a warning group
 * follow `hasEnoughCoins`, a balance view follows `balance`, and a description shows the request's
 * `checkoutMessage`. Setters and LiveData callbacks only set bits in `triggerMask` and request a
 * rebind. `executeBindings` later takes and clears the mask under the lock, then updates just the
 * views whose bits are set. Bit 0x1 is `hasEnoughCoins`, 0x2 is `balance`, 0x4 is the view model
 * and 0x8 is the first pass.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import coin.checkout.viewmodel.CoinCheckoutViewModel
import mini.moon.core.R
import mini.moon.core.presentation.widget.coin.CoinBalanceView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.BindingAdapters

class CoinCheckoutBinding private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    bindings: Array<Any?>,
) : BaseCoinCheckoutBinding(
    bindingComponent,
    rootView,
    bindings[8] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[0] as ConstraintLayout,
    bindings[1] as CoinBalanceView,
    bindings[3] as Group,
    bindings[5] as AppCompatImageView,
    bindings[2] as TextView,
) {

    // Dirty flags of the pending bindings
    @JvmField
    var triggerMask: Long = -1L

    init {
        btnConfirm.tag = null
        rootLayout.tag = null
        coinBalanceView.tag = null
        warningGroup.tag = null
        tvDescription.tag = null
        setRootTag(rootView)

        // Only the first-pass bit is set, but it falls in every group mask, so the first
        // `executeBindings` fills every view.
        synchronized(this) {
            triggerMask = 0x8L
        }
        requestRebind()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        rootView: View,
    ) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(null, rootView, PENDING_BIND_COUNT, null, viewIndexMap),
    )

    override fun executeBindings() {
        val activeMask: Long
        synchronized(this) {
            // The mask is read and cleared together under the lock, so a change that lands while
            // views update sets fresh bits for the next pass instead of being lost.
            activeMask = triggerMask
            triggerMask = 0L
        }

        val viewModelReader = viewModel
        var hasEnough = false
        var localInverse = false
        var messageLocal: String? = null
        var balanceValue = 0
        if (activeMask and 0xfL != 0L) {

            // 0xd covers `hasEnoughCoins`, view model or first pass. A null view model or null
            // LiveData value gives `hasEnough` false, so the confirm button hides and the warning
            // shows.
            if (activeMask and 0xdL != 0L) {
                val hasEnoughLive = viewModelReader?.hasEnoughCoins
                // Slot 0 matches `localFieldId` 0 in `onFieldChange`, so later changes of this
                // LiveData come back as bit 0x1.
                updateLiveDataRegistration(0, hasEnoughLive)
                val hasEnoughValue = hasEnoughLive?.value as Boolean?
                hasEnough = hasEnoughValue ?: false
                localInverse = !hasEnough
            }
            if (activeMask and 0xcL != 0L) {
                messageLocal = viewModelReader?.checkoutRequest?.checkoutMessage
            }
            // 0xe covers balance, view model or first pass. For example, a balance change alone
            // sets 0x2, which matches this group but not 0xd or 0xc, so only the balance view
            // updates.
            if (activeMask and 0xeL != 0L) {
                val balanceLive = viewModelReader?.balance
                updateLiveDataRegistration(1, balanceLive)
                val balanceBoxed = balanceLive?.value as Int?
                balanceValue = balanceBoxed ?: 0
            }
        }

        if (activeMask and 0xdL != 0L) {
            BindingAdapters.setVisible(btnConfirm, hasEnough)
            BindingAdapters.setVisible(warningGroup, localInverse)
        }
        if (activeMask and 0xeL != 0L) {
            coinBalanceView.balance = balanceValue
        }
        if (activeMask and 0xcL != 0L) {
            TextViewBindingAdapter.setText(tvDescription, messageLocal)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return triggerMask != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            // Only `fieldId` 0 counts as a change; any other id returns false and leaves the mask
            // as it is.
            0 -> return markHasEnoughCoinsDirty(fieldId)

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        triggerMask = triggerMask or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setViewModel(viewModel: CoinCheckoutViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x4 falls in all three group masks, so a new view model refreshes every bound view
            // and re-registers both LiveData slots.
            triggerMask = triggerMask or 0x4L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    fun markHasEnoughCoinsDirty(
        fieldIdx: Int,
    ): Boolean {
        if (fieldIdx != 0) {
            return false
        }
        synchronized(this) {
            triggerMask = triggerMask or 0x1L
        }
        return true
    }

    companion object {
        private const val PENDING_BIND_COUNT = 9

        /**
         * Gives these ids binding-array indexes 5 to 8; index 8 is the button passed first to the
         * base constructor.
         */
        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.ivClose, 5)
            put(R.id.ivIcon, 6)
            put(R.id.tvWarning, 7)
            put(R.id.btnGetCoins, 8)
        }
    }
}

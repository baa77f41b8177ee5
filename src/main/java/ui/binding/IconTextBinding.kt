/*
 * Shows a `UtilityUiModel` as an icon and a label. `setIconText` stores the model, sets bit 0x1
 * and requests a rebind; init sets 0x2 so the first `executeBindings` runs. The model is not
 * observed for field changes, so only a new `setIconText` call refreshes the views.
 */
package ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.utility.UtilityUiModel
import androidx.databinding.adapters.TextViewBindingAdapter

class IconTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    bindings: Array<Any?>,
) : BaseIconTextBinding(
    bindingComponent,
    rootView,
    bindings[0] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatTextView,
) {

    // Dirty flags of the pending bindings
    @JvmField
    var triggerMask: Long = -1L

    init {
        rootLayout.tag = null
        ivIcon.tag = null
        tvText.tag = null
        setRootTag(rootView)

        synchronized(this) {
            triggerMask = 0x2L
        }
        requestRebind()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        rootView: View,
    ) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(null, rootView, PENDING_BIND_COUNT, null, null),
    )

    override fun executeBindings() {
        val activeMask: Long
        // The mask is taken and cleared together under the lock, so a `setIconText` that races
        // this pass leaves its bit for the next one.
        synchronized(this) {
            activeMask = triggerMask
            triggerMask = 0L
        }

        val itemRes = iconText
        val hasActive = activeMask and 0x3L != 0L

        val iconImg: Int
        val iconLabel: String?

        if (hasActive && itemRes != null) {
            iconImg = itemRes.iconRes
            iconLabel = itemRes.text
        } else {
            iconImg = 0
            iconLabel = null
        }

        if (hasActive) {
            ivIcon.setImageResource(iconImg)

            TextViewBindingAdapter.setText(tvText, iconLabel)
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
        // No LiveData or observable field is registered here, so there is never anything to mark
        // dirty.
        return false
    }

    override fun setIconText(iconText: UtilityUiModel?) {
        this.iconText = iconText
        synchronized(this) {
            triggerMask = triggerMask or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    private companion object {
        private const val PENDING_BIND_COUNT = 3
    }
}

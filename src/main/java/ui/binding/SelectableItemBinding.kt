/*
 * Shows a `LanguageItem`'s icon and title string resource in a selectable row. `setItem` sets bit
 * 0x1 and init sets 0x2, each followed by a rebind request. `executeBindings` applies the item
 * only when one of those bits was pending. The row's radio button is found through `viewIndexMap`
 * at index 3 but gets no value here. Item fields are not observed, so `onFieldChange` always
 * returns false.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import language.LanguageItem
import mini.moon.core.R

class SelectableItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    bindings: Array<Any?>,
) : BaseSelectableItemBinding(
    bindingComponent,
    rootView,
    bindings[0] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[3] as MaterialRadioButton,
    bindings[2] as TextView,
) {

    // Dirty flags of the pending bindings
    @JvmField
    var triggerMask: Long = -1L

    init {
        rootLayout.tag = null
        ivIcon.tag = null
        tvTitle.tag = null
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
        ViewDataBinding.mapBindings(null, rootView, PENDING_BIND_COUNT, null, viewIndexMap),
    )

    override fun executeBindings() {
        val activeMask: Long
        synchronized(this) {
            activeMask = triggerMask
            triggerMask = 0L
        }

        // Item fields are read on every pass, but views change only when `hasActive` is true; a
        // null item gives icon 0 and title 0.
        val itemRes = item
        val hasActive = activeMask and 0x3L != 0L

        val iconImg: Int
        val titleStr: Int
        iconImg =
            if (itemRes != null) {
                titleStr = itemRes.titleRes
                itemRes.iconRes
            } else {
                titleStr = 0
                0
            }

        if (hasActive) {
            ivIcon.setImageResource(iconImg)

            // Title 0 means no resource, so the text is cleared instead of passing 0 to `setText`,
            // which would fail the resource lookup.
            if (titleStr != 0) tvTitle.setText(titleStr) else tvTitle.text = null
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
        return false
    }

    override fun setItem(item: LanguageItem?) {
        mItem = item
        synchronized(this) {
            // Setting only bit 0x1 still passes the 0x3 test in `executeBindings`, so icon and
            // title both refresh.
            triggerMask = triggerMask or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    companion object {
        private const val PENDING_BIND_COUNT = 4

        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.rbSelected, 3)
        }
    }
}

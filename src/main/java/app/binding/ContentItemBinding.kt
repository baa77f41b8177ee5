/*
 * Binds one content list row to a ContentUiModel item. setItem stores the item, sets bit 0x1 under
 * a lock and requests a rebind. executeBindings then consumes the bits and copies the item's
 * thumbnail, name, price, installed flag and ad flag onto the row views. No observers are
 * registered on the item, so only a new setItem or invalidateAll refreshes the row.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import textures.minecraft.pe.free.R

class ContentItemBinding : ContentListItemBinding {
    /**
     * Slot 1 of the binding array; the base class takes no parameter for it, so this class keeps
     * its own reference.
     */
    val rootLayout: ConstraintLayout

    // 0x1: item, 0x2: invalidate all
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    /**
     * Slots 0, 2–6 and 8 are cast here and slot 1 in the body; slot 7 (ivDot) is mapped but not
     * used.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[0] as CardView, bindings[2] as AppCompatImageView
            , bindings[3] as AppCompatImageView, bindings[5] as AppCompatTextView
            , bindings[4] as AppCompatTextView, bindings[8] as AppCompatTextView
            , bindings[6] as AppCompatTextView
            )
    {
        this.cardView.setTag(null)
        this.ivThumbnail.setTag(null)
        this.ivPaid.setTag(null)
        this.rootLayout = bindings[1] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.tvInstalled.setTag(null)
        this.tvName.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so one full refresh
                // follows.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 2 is the id of the item variable
        if (2 == variableId) {
            setItem(variable as ContentUiModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x1 also passes the 0x3 mask, so every row view is redrawn when a new item is assigned;
     * a null item leaves name and thumbnail null and every flag false.
     */
    override fun setItem(Item: ContentUiModel?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Always false: this binding registers no observables, so no field change can call for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so an item set during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemPriceGtDouble0 = false
        var itemIsInstalled = false
        // read values
        var itemPrice: Double? = null
        var itemThumbnailUrl: String? = null
        val item: ContentUiModel? = mItem
        var itemName: String? = null
        var itemIsAd = false

        if ((dirtyFlags and 0x3L) != 0L) {
                if (item != null) {
                    // read item.price
                    itemPrice = item.price
                    // read item.name
                    itemName = item.name
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.thumbnailUrl
                    // read item.isInstalled
                    itemIsInstalled = item.isInstalled
                    // read item.isAd
                    itemIsAd = item.isAd
                }


                // A missing price counts as not paid; for example, 2.5 gives true, and 0.0 or a
                // negative price gives false.
                if (itemPrice != null) {
                    // read item.price > 0.0
                    itemPriceGtDouble0 = (itemPrice) > (0.0.toDouble())
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            BindingAdapters.loadImage(this.ivThumbnail, itemThumbnailUrl, null)
            BindingAdapters.setVisible(this.ivPaid, itemPriceGtDouble0)
            // INVISIBLE hides an ad row's content while it still takes layout space, unlike GONE.
            this.rootLayout.setVisibility(if (itemIsAd) View.INVISIBLE else View.VISIBLE)
            BindingAdapters.setVisible(this.tvInstalled, itemIsInstalled)
            TextViewBindingAdapter.setText(this.tvName, itemName)
        }
    }

    companion object {
        /**
         * Puts these ids at slots 6–8 of the nine-slot array from mapBindings.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
                put(R.id.tvVersion, 6)
                put(R.id.ivDot, 7)
                put(R.id.tvSize, 8)
        }
    }
}

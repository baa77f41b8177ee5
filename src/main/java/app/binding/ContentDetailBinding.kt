/*
 * Binds a content detail screen's views to a ContentDetailViewModel and refreshes them from its
 * content and limitedUsageState LiveData. Three things set a bit in mDirtyFlags under a lock and
 * ask for a rebind: setting the view model, a change in limitedUsageState, or a change in content.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Each pass re-registers the two LiveData objects in slots 0 and 1, so onFieldChange can
 * send a slot 0 change to the limitedUsageState bit and a slot 1 change to the content bit.
 */
package app.binding

import android.os.Build
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.content.detail.ContentDetailViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import mini.moon.ads.NativeAdView
import mini.tools.minecrafttextures.data.entity.DownloadInfo
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import mini.tools.minecrafttextures.presentation.widget.DownloadView
import textures.minecraft.pe.free.R

class ContentDetailBinding : ContentDetailBindingBase {

    // The screen's names for the remaining-downloads button and the uninstall icon (shown once downloaded)
    val tvRemainAmount: MaterialButton get() = btnInstall
    val ivUninstall: AppCompatImageView get() = ivDownloaded

    // 0x1: limitedUsageState, 0x2: content, 0x4: viewModel, 0x8: invalidate all
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated view tree into a 21-slot array, putting each view listed in
     * sViewsWithIds at the slot number given there.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds)
    )

    /**
     * Casts the slots the base class expects and passes them in its parameter order, so each slot
     * number and its cast type must stay in step with the layout; a mismatch fails here with
     * ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , bindings[20] as FrameLayout, bindings[13] as MaterialCardView
            , bindings[15] as DownloadView, bindings[1] as AppCompatImageView
            , bindings[6] as AppCompatImageView, bindings[14] as NativeAdView
            , bindings[2] as Toolbar, bindings[7] as AppCompatTextView
            , bindings[17] as AppCompatTextView, bindings[3] as MaterialButton
            , bindings[18] as AppCompatTextView, bindings[5] as AppCompatTextView
            , bindings[4] as AppCompatTextView)
    {
        // Clears the tags on the bound views, including the root ConstraintLayout from slot 0,
        // before the root is tagged with this binding.
        this.ivThumbnail.setTag(null)
        this.ivDownloaded.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.toolbar.setTag(null)
        this.tvDescription.setTag(null)
        this.btnInstall.setTag(null)
        this.tvSize.setTag(null)
        this.tvVersion.setTag(null)
        setRootTag(root)
        // Schedules the first full bind, so the views are filled on the first executeBindings even
        // before a view model is set.
        invalidateAll()
    }

    /**
     * Overwrites rather than ORs: bit 0x8 alone is enough because both masks tested in
     * executeBindings, 0xd and 0xe, contain it.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any id other than 3, so the caller knows this binding did not take the
     * variable; a value of the wrong type for id 3 fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel(variable as ContentDetailViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Sets bit 0x4, which lies in both executeBindings masks, so the next pass re-reads and
     * re-registers both LiveData objects of the new view model; passing null drops both
     * registrations and blanks the content views.
     */
    override fun setViewModel(ViewModel: ContentDetailViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for limitedUsageState, 1 for
     * content. Returning true tells the base class a rebind is needed, and for slot 1 only fieldId
     * 0 counts.
     */
    override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelChanged(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles a change from slot 0, the limitedUsageState registration, by setting bit 0x1 so the
     * next pass refreshes only the install button.
     */
    fun onViewModelChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // read values
        var viewModelContent: LiveData<ContentUiModel>? = null
        var viewModelContentGetValueDescription: String? = null
        var viewModelContentGetValue: ContentUiModel? = null
        var viewModelContentGetValueFileSizeInMB: Double? = null
        var viewModelContentGetValueIsDownloaded = false
        var viewModelContentGetValueSupportVersion: String? = null
        var viewModelContentGetValueThumbnailUrl: String? = null
        var viewModelLimitedUsageState: LiveData<Boolean>? = null
        var viewModelLimitedUsageStateValue = false
        var viewModelContentGetValueName: String? = null
        var viewModelContentGetValueDownloadInfo: DownloadInfo? = null
        var tvVersionText: String? = null
        var tvSizeText: String? = null

        // 0xf is the union of all four bits. Mask 0xd (0x1, 0x4, 0x8) drives the install button
        // and mask 0xe (0x2, 0x4, 0x8) drives the content views. For example, a content change
        // alone gives 0x2, which passes 0xe but not 0xd, so only the content views are redrawn.
        if ((dirtyFlags and 0xfL) != 0L) {
                if ((dirtyFlags and 0xdL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.limitedUsageState
                            viewModelLimitedUsageState = viewModel.limitedUsageState
                        }
                        // Registers slot 0 for the current LiveData and drops any earlier one;
                        // with no view model the value is null and the slot is just cleared.
                        updateLiveDataRegistration(0, viewModelLimitedUsageState)


                        // A LiveData that holds no value yet reads as false here.
                        if (viewModelLimitedUsageState != null) {
                            // read viewModel.limitedUsageState.getValue()
                            viewModelLimitedUsageStateValue = viewModelLimitedUsageState.value ?: false
                        }
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content
                        }
                        // Slot 1 follows the content LiveData the same way, so its changes reach
                        // onFieldChange with localFieldId 1.
                        updateLiveDataRegistration(1, viewModelContent)


                        if (viewModelContent != null) {
                            // read viewModel.content.getValue()
                            viewModelContentGetValue = viewModelContent.value
                        }


                        // When content is null, every content field stays null or false, so the
                        // views below are blanked and the downloaded flag is false.
                        if (viewModelContentGetValue != null) {
                            // read viewModel.content.getValue().supportVersion
                            viewModelContentGetValueSupportVersion = viewModelContentGetValue.supportVersion
                            // read viewModel.content.getValue().name
                            viewModelContentGetValueName = viewModelContentGetValue.name
                            // read viewModel.content.getValue().fileSizeInMB
                            viewModelContentGetValueFileSizeInMB = viewModelContentGetValue.fileSize
                            // read viewModel.content.getValue().thumbnailUrl
                            viewModelContentGetValueThumbnailUrl = viewModelContentGetValue.thumbnailUrl
                            // read viewModel.content.getValue().downloadInfo
                            viewModelContentGetValueDownloadInfo = viewModelContentGetValue.downloadInfo

                            // status 8 marks a finished download
                            viewModelContentGetValueIsDownloaded = viewModelContentGetValueDownloadInfo != null &&
                                    viewModelContentGetValueDownloadInfo.status == 8

                            // read viewModel.content.getValue().description
                            viewModelContentGetValueDescription = viewModelContentGetValue.description
                        }

                        // Both texts are formatted on every content pass, even when content is
                        // null, in which case the format arguments are null.
                        tvVersionText = this.tvVersion.resources.getString(
                            R.string.content_list_item_version, viewModelContentGetValueSupportVersion)
                        tvSizeText = this.tvSize.resources.getString(
                            R.string.content_list_item_size, viewModelContentGetValueFileSizeInMB)
                }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            BindingAdapters.loadImage(this.ivThumbnail, viewModelContentGetValueThumbnailUrl, null)
            BindingAdapters.setVisible(this.ivDownloaded, viewModelContentGetValueIsDownloaded)
            this.toolbar.setTitle(viewModelContentGetValueName)

                // From API 24, Html.fromHtml takes a mode flag; older versions use the
                // one-argument form. A null description is bound as empty text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.tvDescription.setText(Html.fromHtml(viewModelContentGetValueDescription ?: "", Html.FROM_HTML_MODE_LEGACY))
                } else {
                    this.tvDescription.setText(Html.fromHtml(viewModelContentGetValueDescription ?: ""))
                }
            TextViewBindingAdapter.setText(this.tvSize, tvSizeText)
            TextViewBindingAdapter.setText(this.tvVersion, tvVersionText)
        }
        // The install button depends only on limitedUsageState, so a content-only change (bit 0x2)
        // leaves it untouched.
        if ((dirtyFlags and 0xdL) != 0L) {
            BindingAdapters.setVisible(this.btnInstall, viewModelLimitedUsageStateValue)
        }
    }

    companion object {
        /**
         * Gives view ids their slots in the 21-slot array built by mapBindings; slots 13, 14, 15,
         * 17, 18 and 20 are the ones cast in the constructor, and cvNativeAd's id comes from
         * another module's R class.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
                put(R.id.coordinatorLayout, 8)
                put(R.id.appBarLayout, 9)
                put(R.id.collapsing_toolbar_layout, 10)
                put(R.id.statusBar, 11)
                put(R.id.scrollView, 12)
                put(mini.moon.ads.R.id.cvNativeAd, 13)
                put(R.id.nativeAdView, 14)
                put(R.id.downloadView, 15)
                put(R.id.ivDot, 16)
                put(R.id.tvHelp, 17)
                put(R.id.tvRemoveAds, 18)
                put(R.id.tvDescriptionLabel, 19)
                put(R.id.ad_container, 20)
        }
    }
}

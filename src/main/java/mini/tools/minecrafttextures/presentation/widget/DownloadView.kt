/*
 * Full-width button that shows a download entry in one of three states chosen by downloadInfo. It
 * shows install when the download succeeded. Any other non-null entry shows progress with a
 * percentage, byte sizes and a cancel target. A null entry shows a download prompt. Each
 * assignment of downloadInfo rewrites the background, visibility, click listeners and ripple, so a
 * state change shows only after the property is reassigned. The click listener objects are
 * constructed with this view.
 */
package mini.tools.minecrafttextures.presentation.widget

import android.app.DownloadManager
import android.content.Context
import android.os.Build
import android.text.format.Formatter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import ui.clicks.setSingleClickListener
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.core.content.ContextCompat
import app.binding.DownloadViewBinding
import kotlin.math.max
import listeners.CancelClickListener
import listeners.DownloadClickListener
import listeners.PlayClickListener
import mini.tools.minecrafttextures.R
import mini.tools.minecrafttextures.data.entity.DownloadInfo

class DownloadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: DownloadViewBinding = DownloadViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val groupDownloadInfo: Group
        get() = binding.groupDownloadInfo

    private val ivAd: AppCompatImageView
        get() = binding.ivAd

    private val progressBar: LinearProgressIndicator
        get() = binding.progressBar

    private val tvCancel: AppCompatTextView
        get() = binding.tvCancel

    private val tvCenter: AppCompatTextView
        get() = binding.tvCenter

    private val tvDownloadInfo: AppCompatTextView
        get() = binding.tvDownloadInfo

    init {
        // -1 is MATCH_PARENT; a parent that adds this view with its own layout params replaces
        // these.
        layoutParams = ConstraintLayout.LayoutParams(-1, resources.getDimensionPixelSize(R.dimen.dp_56))
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.bg_primary_button)

        val value = TypedValue()
        // Resolves the theme's borderless selectable background so the cancel text gets its own
        // touch feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        tvCancel.setBackgroundResource(value.resourceId)
    }

    /**
     * Read only in the null branch of the downloadInfo setter, so set it before assigning
     * downloadInfo.
     */
    var premium = false

    var downloadInfo: DownloadInfo? = null
        set(value) {
            field = value
            // Any other status, including failed or paused, falls into the progress branch.
            if (value?.status == DownloadManager.STATUS_SUCCESSFUL) {
                setBackgroundResource(R.drawable.bg_button_play)
                tvCenter.visibility = View.VISIBLE
                tvCenter.text = tvCenter.resources.getString(mini.moon.recommendation.R.string.common_install)
                groupDownloadInfo.visibility = View.GONE
                tvCancel.setOnClickListener(null)
                // Clearing the cancel listener and setting the whole-view one keeps exactly one
                // click target per state.
                setSingleClickListener(PlayClickListener(this))
                setRippleEnabled(true)
                ivAd.visibility = View.GONE
            } else if (value != null) {
                setBackgroundResource(R.drawable.bg_button_downloading)
                tvCenter.visibility = View.GONE
                groupDownloadInfo.visibility = View.VISIBLE

                // Computed in Long to avoid overflow and guarded against a zero or negative total.
                // For example, 512 of 2048 bytes gives 512*100/2048 = 25, and negative downloaded
                // bytes count as 0.
                val progress = value?.let {
                    if (it.totalBytes <= 0)
                        0 else (max(it.downloadedBytes, 0L) * 100L / it.totalBytes).toInt()
                } ?: 0

                progressBar.progress = progress
                tvDownloadInfo.text = resources.getString(
                    R.string.download_info,
                    "$progress%",
                    value?.run {
                        Formatter.formatFileSize(context, max(downloadedBytes, 0L))
                    },
                    value?.run {
                        Formatter.formatFileSize(context, max(totalBytes, 0L))
                    }
                )
                // While downloading, only the cancel text is clickable and the ripple is removed.
                setOnClickListener(null)
                tvCancel.setSingleClickListener(CancelClickListener(this))
                setRippleEnabled(false)
                ivAd.visibility = View.GONE
            } else {
                setBackgroundResource(R.drawable.bg_primary_button)
                tvCenter.visibility = View.VISIBLE
                tvCenter.text = tvCenter.resources.getString(R.string.common_download)
                groupDownloadInfo.visibility = View.GONE
                tvCancel.setOnClickListener(null)
                setSingleClickListener(DownloadClickListener(this))
                setRippleEnabled(true)
                // The ad icon appears only in the download prompt state and only when premium is
                // true.
                ivAd.visibility = if (premium) View.VISIBLE else View.GONE
            }
        }
    var onClickDownload: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null
    var onClickPlay: (() -> Unit)? = null

    private fun setRippleEnabled(enabled: Boolean) {
        // View.setForeground exists from API 23, so older devices get no ripple change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.foreground =
                if (enabled) ContextCompat.getDrawable(context, R.drawable.fg_ripple) else null
        }
    }
}

package prompt

import analytics.AnalyticsHelper
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.launch.DialogHost
import mini.moon.core.R
import app.rating.RateAppDialogFragment
import rateconfig.RateAppConfig
import sharerate.InAppShareRate
import sharing.shareTheApp

interface RatingSharePrompt : DialogHost {

    object Prompts {
        fun showRateDialog(prompt: RatingSharePrompt, message: String?) {
            when (prompt) {
                is Fragment -> {
                    // the rating setup must be initialised before the dialog is shown
                    RateAppConfig.current!!
                    val text = message
                        ?: prompt.viewContext.getString(prompt.titleRes!!)
                        ?: prompt.title
                    val title = prompt.viewContext.getString(R.string.app_name)
                    if (prompt.isAdded && !prompt.isDetached) {
                        RateAppDialogFragment
                            .newInstance("", title, text)
                            .show(
                                prompt.childFragmentManager,
                                "RateAppBottomSheetFragment",
                            )
                    }
                }
                is Activity -> {
                    // the rating setup must be initialised before the dialog is shown
                    RateAppConfig.current!!
                    val text = message
                        ?: prompt.viewContext.getString(prompt.titleRes!!)
                        ?: prompt.title
                    val title = prompt.viewContext.getString(R.string.app_name)
                    val activity = prompt as? FragmentActivity
                    if (activity != null) {
                        RateAppDialogFragment
                            .newInstance("", title, text)
                            .show(
                                activity.supportFragmentManager,
                                "RateAppBottomSheetFragment",
                            )
                    }
                }
            }
            AnalyticsHelper.getHolder(prompt.viewContext).analytics.log(
                Bundle(),
                "request_rating",
            )
        }

        fun showShareDialog(prompt: RatingSharePrompt, message: String?) {
            val text = message
                ?: prompt.viewContext.getString(prompt.titleRes!!)
                ?: prompt.title
            val share = prompt.viewContext.getString(R.string.share_message)
            val shareOk = prompt.viewContext.getString(R.string.common_share)
            prompt.showDialog(
                title = text,
                message = share,
                positive = shareOk,
                positiveCallback = {
                    prompt.stateHolder.clearMaybeShareRateAt()
                    prompt.viewContext.shareTheApp(
                        prompt.viewContext.getString(R.string.app_name),
                    )
                    AnalyticsHelper.getHolder(prompt.viewContext).analytics.log(
                        Bundle(),
                        "share_yes",
                    )
                },
                neutral = prompt.viewContext.getString(R.string.common_not_now),
                neutralCallback = {
                    AnalyticsHelper.getHolder(prompt.viewContext).analytics.log(
                        Bundle(),
                        "share_not_now",
                    )
                },
                negative = prompt.viewContext.getString(R.string.common_never),
                negativeCallback = {
                    prompt.stateHolder.clearMaybeShareRateAt()
                    AnalyticsHelper.getHolder(prompt.viewContext).analytics.log(
                        Bundle(),
                        "share_never",
                    )
                },
                false,
            )
            AnalyticsHelper.getHolder(prompt.viewContext).analytics.log(
                Bundle(),
                "request_sharing",
            )
        }
    }

    val titleRes: Int?
    val title: String
    val stateHolder: InAppShareRate
}

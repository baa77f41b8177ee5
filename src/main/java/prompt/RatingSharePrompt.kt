/*
 * Shows a rate-the-app dialog or a share-the-app dialog for a screen that implements
 * RatingSharePrompt, and logs Firebase Analytics events for each request and each share choice.
 * Implementers supply the title text and a ConsentConfig state holder, and the dialog hosting
 * comes from DialogHost. Both functions in Prompts pick the body text the same way: the explicit
 * message, else the titleRes string, else title.
 */
package prompt

import analytics.AnalyticsHelper
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.launch.DialogHost
import mini.moon.core.R
import app.rating.RateAppDialogFragment
import app.base.BaseApplication
import app.core.repo.ConsentConfig
import com.google.firebase.analytics.FirebaseAnalytics
import links.shareApp as shareTheApp

/**
 * Swaps the argument order so call sites pass the Bundle first; it only forwards to logEvent.
 */
private fun FirebaseAnalytics.log(params: Bundle, name: String) = logEvent(name, params)

interface RatingSharePrompt : DialogHost {

    object Prompts {
        fun showRateDialog(prompt: RatingSharePrompt, message: String?) {
            // Only a Fragment or an Activity gets a dialog; any other implementer falls through
            // with nothing shown.
            when (prompt) {
                is Fragment -> {
                    // the rating setup must be initialised before the dialog is shown
                    BaseApplication.instance!!
                    // Example: with message null and titleRes set, the resource string is used and
                    // title is ignored; title is reached only when both are null.
                    val text = message
                        ?: prompt.titleRes?.let { prompt.viewContext.getString(it) }
                        ?: prompt.title
                    val title = prompt.viewContext.getString(R.string.app_name)
                    // Shows the dialog only while the fragment is added and not detached;
                    // otherwise this call shows nothing.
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
                    BaseApplication.instance!!
                    val text = message
                        ?: prompt.titleRes?.let { prompt.viewContext.getString(it) }
                        ?: prompt.title
                    val title = prompt.viewContext.getString(R.string.app_name)
                    // A plain Activity that is not a FragmentActivity has no
                    // supportFragmentManager, so no dialog is shown for it.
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
            // Runs after the when, so request_rating is logged whichever branch ran, including
            // when no dialog was shown.
            AnalyticsHelper(prompt.viewContext).analyticsHolder.analytics.log(
                Bundle(),
                "request_rating",
            )
        }

        fun showShareDialog(prompt: RatingSharePrompt, message: String?) {
            val text = message
                ?: prompt.titleRes?.let { prompt.viewContext.getString(it) }
                ?: prompt.title
            val share = prompt.viewContext.getString(R.string.share_message)
            val shareOk = prompt.viewContext.getString(R.string.common_share)
            // Positive and negative both call markShared, but only positive launches the share;
            // the neutral Not now choice only logs and leaves stateHolder unchanged.
            prompt.showDialog(
                title = text,
                message = share,
                positiveButton = shareOk,
                onPositive = {
                    prompt.stateHolder.markShared()
                    prompt.viewContext.shareTheApp(
                        prompt.viewContext.getString(R.string.app_name),
                    )
                    AnalyticsHelper(prompt.viewContext).analyticsHolder.analytics.log(
                        Bundle(),
                        "share_yes",
                    )
                },
                neutralButton = prompt.viewContext.getString(R.string.common_not_now),
                onNeutral = {
                    AnalyticsHelper(prompt.viewContext).analyticsHolder.analytics.log(
                        Bundle(),
                        "share_not_now",
                    )
                },
                negativeButton = prompt.viewContext.getString(R.string.common_never),
                onNegative = {
                    prompt.stateHolder.markShared()
                    AnalyticsHelper(prompt.viewContext).analyticsHolder.analytics.log(
                        Bundle(),
                        "share_never",
                    )
                },
                cancelable = false,
            )
            // Logged right after the showDialog call, regardless of which button is later picked.
            AnalyticsHelper(prompt.viewContext).analyticsHolder.analytics.log(
                Bundle(),
                "request_sharing",
            )
        }
    }

    // Used only when no message is passed; a non-null titleRes takes precedence over title.
    val titleRes: Int?
    val title: String
    // Receives markShared from the Share and Never buttons.
    val stateHolder: ConsentConfig
}

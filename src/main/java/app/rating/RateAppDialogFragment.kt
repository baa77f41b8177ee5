/*
 * Bottom-sheet rating prompt. newInstance stores the email, appName and title arguments;
 * onCreateView inflates the layout and fills binding; onViewCreated wires the rating bar, the
 * buttons and the header text and logs view_rate_app. Clicking rate logs click_rate_app. A rating
 * of 4 or more then opens an alert offering the store or not now. A lower rating opens an email
 * composer to the stored address, or shows a thanks toast when no address is set. binding must be
 * set by onCreateView before onViewCreated or any click, since both dereference it with !!.
 */
package app.rating

import analytics.AnalyticsHelper
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import databinding.RateAppBinding
import dispatch2.DialogClickDispatcher
import mini.moon.common.R
import mini.moon.common.rate.ApplicationRatingBar

class RateAppDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, and every later use dereferences it with !!, so it must be
     * non-null once the view exists.
     */
    @JvmField
    var binding: RateAppBinding? = null

    companion object Factory {

        /**
         * onViewCreated and onClick read these values back by the keys email, appName and title;
         * appName and title may be null.
         */
        fun newInstance(email: String, appName: String?, title: String?): RateAppDialogFragment {

            return RateAppDialogFragment().apply f@{

                this@f.arguments = bundleOf(
                    "email" to email,
                    "appName" to appName,
                    "title" to title
                )
            }
        }

        const val DEFAULT_VALUE = 0
    }

    override fun onClick(view: View?) {
        // The view id picks the action, and clicks from any other view do nothing.
        when (view?.id) {

            R.id.buttonNoThanks -> {

                dialog?.dismiss()

            }

            R.id.buttonRateApp -> {

                // The float rating is truncated for logging, so 4.5 stars is logged as "4".
                val ratingValue = binding!!.ratingBar.rating

                val rating = ratingValue.toInt().toString()

                context?.let {

                    val params = hashMapOf("rating" to rating)

                    val holder = AnalyticsHelper(it).analyticsHolder

                    val bundle = Bundle()

                    for ((key, value) in params.entries) {
                        bundle.putString(key, value)
                    }

                    holder.analytics.logEvent("click_rate_app", bundle)
                }

                // The untruncated float is compared, so 3.9 goes to the feedback path while 4.0
                // offers the store.
                if (ratingValue >= 4F) {

                    val builder = AlertDialog.Builder(activity).apply f@{

                        this@f.setTitle(R.string.common_rate_title)

                        this@f.setMessage(R.string.common_rate_message)

                        // Not cancelable, so the alert closes only through one of its two buttons.
                        this@f.setCancelable(false)

                        // Both buttons receive the fragment and the rating string; the negative
                        // button logs it through NotNowClickListener.
                        this@f.setPositiveButton(R.string.common_open_google_play, DialogClickDispatcher(1, this@RateAppDialogFragment, rating))

                        this@f.setNegativeButton(R.string.common_not_now, NotNowClickListener(this@RateAppDialogFragment, rating))

                    }.create()

                    // Unlike the low-rating branch, this branch does not dismiss the bottom sheet,
                    // so it stays open behind the alert.
                    builder.show()

                } else {

                    val email: String? = arguments?.getString("email")

                    // Null and empty addresses both become the empty string, which selects the
                    // thanks toast below.
                    val gmailStr: String = if (email.isNullOrEmpty()) {
                        ""
                    } else {
                        email
                    }

                    if (gmailStr.isNotEmpty()) {

                        // A blank or missing app name leaves defaultTitle null, so the subject
                        // falls back to Feedback. For example, appName "Notes" gives the subject
                        // "[Feedback] Notes".
                        val defaultTitle: String? = arguments?.getString("appName")?.let { f -> if (f.isBlank()) null else "[Feedback] $f" }

                        context?.let { context ->

                            val selectorIntent = Intent(Intent.ACTION_SENDTO)

                            // The mailto selector limits the resolved targets to email apps, while
                            // the SEND_MULTIPLE intent carries the address and subject extras.
                            selectorIntent.data = Uri.parse("mailto:")

                            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)

                            // set email to receive feedback
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(gmailStr))

                            // set email subject for feedback
                            emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                defaultTitle ?: "Feedback"
                            )

                            emailIntent.selector = selectorIntent

                            // Any failure to launch, such as no app handling the intent, shows a
                            // toast instead of propagating.
                            try {
                                context.startActivity(emailIntent)
                            } catch (e: Exception) {
                                Toast.makeText(context, "Oops, Something went wrong", Toast.LENGTH_SHORT).show()
                            }
                        }

                    } else {

                        Toast.makeText(context, getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
                    }

                    // Runs after either the email attempt or the toast, and also when the context
                    // was null and nothing was launched.
                    dialog?.dismiss()

                }
            }
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        val v = inflater.inflate(

            R.layout.bottom_sheet_fragment_rate_app,
            container,
            false
        )

        // id always holds the last looked-up view, so the exception below names the first view
        // that is missing.
        var id = R.id.buttonRateApp

        val buttonRateApp = ViewBindings.findChildViewById<View>(v, id) as TextView?

        if (buttonRateApp != null) {

            id = R.id.ratingBar

            val ratingBar = ViewBindings.findChildViewById<View>(v, id) as ApplicationRatingBar?

            if (ratingBar != null) {

                id = R.id.textAppName

                val textAppName = ViewBindings.findChildViewById<View>(v, id) as MaterialTextView?

                if (textAppName != null) {

                    // The root is cast directly; a root that is not a LinearLayout throws
                    // ClassCastException here.
                    val root = v as LinearLayout

                    binding = RateAppBinding(root, buttonRateApp, ratingBar, textAppName)

                    return root
                }
            }
        }

        // Reached only when one of the three views is absent; for example, a missing ratingBar
        // reports the resource name of R.id.ratingBar.
        val resourceName = v.resources.getResourceName(id)

        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val b = binding!!

        // Any rating enables the rate button and relabels it: 4 or more shows the short rate
        // label, and anything lower shows send feedback.
        b.ratingBar.onRateListener = { ratingValue ->

            binding!!.buttonRateApp.apply f@{

                this@f.isEnabled = true
            }

            if (ratingValue >= 4) {

                binding!!.buttonRateApp.text = getString(R.string.common_action_rate_app_short)

            } else {

                binding!!.buttonRateApp.text = getString(R.string.common_send_feedback)
            }
        }

        binding!!.buttonRateApp.setOnClickListener(this)
        // No Thanks is looked up on the view directly because binding does not hold it.
        view.findViewById<View>(R.id.buttonNoThanks).setOnClickListener(this)

        // A non-empty title wins. Otherwise a non-empty appName is formatted into the header
        // string, and with neither the header keeps its layout text.
        arguments?.getString("title").let {

            val title: String = if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }

            if (title.isNotEmpty()) {

                binding!!.textAppName.text = title

            } else {

                val appName: String? = arguments?.getString("appName")

                val name: CharSequence =

                if (appName.isNullOrEmpty()) {
                    ""
                } else {
                     appName
                }

                if (name.isNotEmpty()) {

                    binding!!.textAppName.text = getString(R.string.rate_app_title_app_name, name)
                }
            }
        }

        // Logs view_rate_app with an empty bundle, only when a context is present.
        context?.let f@{

            val params = Bundle()

            AnalyticsHelper(it).analyticsHolder.analytics.logEvent("view_rate_app", params)
        }
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after state is saved. An
     * IllegalStateException from the transaction is swallowed, so the sheet then simply does not
     * appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {

        try {

            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()

        } catch (ignored: IllegalStateException) {
        }
    }
}

/*
 * Shows a non-cancelable error dialog built from a CommonError in its arguments, with a message,
 * an icon and one primary button. onCreateView inflates the layout and binds three required views
 * by hand, failing fast if any is missing. onDestroyView clears that binding, so it only lives
 * between those two calls. onStart sizes the window, while onViewCreated fills in the texts and
 * icon and wires the button, which dismisses and posts an empty result under
 * "common_error_request_key". Each showing logs a view event carrying the displayed message and
 * the current connectivity.
 */
package common.error

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.button.MaterialButton
import kotlin.math.min
import mini.moon.common.R
import mini.moon.common.error.CommonError
import network.NetworkUtils
import pager.dpToPx
import analytics.AnalyticsHelper
import views.CommonErrorDialogBinding

class CommonErrorDialog : DialogFragment() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    private var binding: CommonErrorDialogBinding? = null
    /**
     * Null when no error was passed, and every use below is null-safe, so the layout's own texts
     * and icon then stay.
     */
    private val commonError by lazy {
        arguments?.getParcelable<CommonError>("arg_common_error")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.common_error_dialog_fragment, container, false)
        // Id of the view currently looked up, reported if it is missing
        var viewId = R.id.btnPrimary
        // Lookups run in order btnPrimary, ivIcon, tvMessage, and the first null leaves viewId on
        // that id so the exception names it.
        val btnPrimary = view.findViewById<MaterialButton>(viewId)
        if (btnPrimary != null) {
            viewId = R.id.ivIcon
            val ivIcon = view.findViewById<AppCompatImageView>(viewId)
            if (ivIcon != null) {
                viewId = R.id.tvMessage
                val tvMessage = view.findViewById<TextView>(viewId)
                if (tvMessage != null) {
                    // Casts the inflated root, so the layout's top element must be a LinearLayout
                    // or this throws ClassCastException.
                    val root = view as LinearLayout
                    binding = CommonErrorDialogBinding(
                        root,
                        btnPrimary,
                        ivIcon,
                        tvMessage,
                    )
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Skips the window sizing entirely when the fragment is not attached.
        val context = context ?: return

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displaySize = Point()
                .also(windowManager.defaultDisplay::getSize)
            // Width is 95% of the screen but capped at 400dp: on a 1080px-wide screen at 3x
            // density, 1026px against 1200px gives 1026.
            val dialogWidth = min(
                displaySize.x * 0.95F,
                context.dpToPx(400F)
            ).toInt()
            setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        commonError?.message?.let { message ->
            binding!!.tvMessage.text = message
        }
        commonError?.primaryButton?.let { primaryButton ->
            binding!!.btnPrimary.text = primaryButton
        }
        commonError?.iconRes?.let { icon ->
            binding!!.ivIcon.setImageResource(icon)
        }
        // Retry: closes and reports to the host, once online when the error needs the network.
        binding!!.btnPrimary.setOnClickListener {
            // When the network is required but offline, the tap does nothing and the dialog stays
            // open.
            if (commonError?.isRequiredNetworkConnection != true || NetworkUtils.isConnected(context)) {
                dismiss()
                // The empty bundle means the host only learns that the button was pressed, not
                // which error it was.
                setFragmentResult("common_error_request_key", bundleOf())
            }
        }
        val context = context
        // Reads the message back from the view, so it reflects the layout's default text when the
        // error carries none.
        val append = hashMapOf(
            "message" to binding!!.tvMessage.text.toString(),
            "is_network_connected" to NetworkUtils.isConnected(context).toString(),
        )
        // No event is logged if the fragment has no context at this point.
        context?.logEvent("view_common_error",append)
    }
}

// Sends an analytics event with the given params as string extras
private fun Context.logEvent(eventName: String, params: Map<String, String>) {
    val analytics = AnalyticsHelper(this).analyticsHolder.analytics
    val bundle = Bundle()
    // Copies each pair as a string extra, and an empty map sends the event with no params.
    for ((key, value) in params) {
        bundle.putString(key, value)
    }
    analytics.logEvent(eventName, bundle)
}

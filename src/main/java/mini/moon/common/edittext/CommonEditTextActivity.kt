/*
 * A full-screen text editor that takes optional starting text and EditText settings from intent
 * extras and returns the edited text as its result. onCreate sets the enter animation and status
 * bar styling before super.onCreate, inflates the layout by hand into a CommonEditTextBinding,
 * applies the CommonEditTextExtraData settings, fills in "arg_input" and then focuses the field.
 * finish() is the exit path: it puts the current text under "arg_output" with RESULT_OK, and
 * onDestroy later clears the binding.
 */
package mini.moon.common.edittext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.AnalyticsHelper
import ih.CommonEditTextBinding
import textinput.EditorDoneListener
import mini.moon.iapv4.R

class CommonEditTextActivity : AppCompatActivity() {

    companion object {

        @JvmField
        val defaultFlag = 0
    }

    @JvmField
    var binding: CommonEditTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This screen slides up while the screen below stays still, and finish() plays the
        // reverse.
        overridePendingTransition(R.anim.slide_up, R.anim.nothing)

        val colorWhite = mini.moon.common.R.color.white

        // On Android 6+ the light-status-bar flag gives dark icons over the white bar set below.
        // Older versions lack that flag, so they make the status bar translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                it.decorView.systemUiVisibility =
                    it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            window?.let {
                val attributes = it.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                it.attributes = attributes
            }
        }

        window?.statusBarColor = ContextCompat.getColor(/* context = */ this, /* id = */ colorWhite)

        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent. Its root must be a ConstraintLayout, or the
        // cast below throws ClassCastException.
        val view = LayoutInflater.from(this).inflate(mini.moon.common.R.layout.common_edit_text_activity, null, false)

        // A missing view fails at once with a NullPointerException that names the resource id.
        val editText = view.findViewById<AppCompatEditText>(mini.moon.common.R.id.editText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(mini.moon.common.R.id.editText)}"
            )
        val toolbar = view.findViewById<Toolbar>(mini.moon.common.R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(mini.moon.common.R.id.toolbar)}"
            )
        val rootView = view as ConstraintLayout
        binding = CommonEditTextBinding(rootView, editText, toolbar)
        setContentView(rootView)

        val extraData =
            intent.getParcelableExtra<CommonEditTextExtraData>("arg_extra_data")

        // Each setting is applied only when it is non-null. maxLength replaces all existing input
        // filters with one LengthFilter. lines comes after minLines and maxLines and overwrites
        // both, because setLines sets both counts. isSingleLine is applied last.
        extraData?.let {
            val editText = binding?.editText ?: return@let

            it.inputType?.also { inputType ->
                editText.inputType = inputType
            }

            it.maxLength?.also { maxLength ->
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }

            it.minLines?.also { minLines ->
                editText.minLines = minLines
            }

            it.maxLines?.also { maxLines ->
                editText.maxLines = maxLines
            }

            it.lines?.also { lines ->
                editText.setLines(lines)
            }

            it.isSingleLine?.also { isSingleLine ->
                editText.setSingleLine(isSingleLine)
            }
        }

        // The text is set after the filters, so it passes through the LengthFilter. Example: with
        // maxLength 10, a 15-character input keeps only its first 10 characters.
        intent.getStringExtra("arg_input")?.also {
            binding?.editText?.setText(it)
        }

        // Focus the field and bring up the keyboard shortly after the screen opens
        binding?.editText?.let { editTextView ->
            editTextView.postDelayed({
                // The InputMethodManager is cast with as?, so if the cast fails the keyboard is
                // simply not shown.
                editTextView.requestFocus()
                (editTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT)
            }, 200L)
        }

        // The back arrow goes through finish(), so it also returns the current text as the result.
        binding?.toolbar?.setNavigationOnClickListener { finish() }

        binding?.editText?.setOnEditorActionListener(EditorDoneListener(this))

        // Analytics
        AnalyticsHelper(this)
            .analyticsHolder
            .analytics
            .logEvent("view_common_edit_text", Bundle())
    }

    override fun finish() {
        val resultIntent = Intent()
        // This needs binding to be non-null, which means finish must run before onDestroy clears
        // it. Every exit reports RESULT_OK together with whatever text the field holds.
        resultIntent.putExtra("arg_output", binding!!.editText.text?.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()

        // This runs after super.finish() so that the slide-down exit animation takes the place of
        // the default one.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // finish() must not be called after this point, because it reads binding with !!.
        binding = null
    }
}

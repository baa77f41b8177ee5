/*
 * Inflates a fixed layout into itself and drives its title, description, action button and image
 * through public properties whose setters write straight into the inflated child views. The init
 * block inflates first, then reads the XML attributes and routes each value through those same
 * setters, so XML and code share one path. Text setters also switch visibility, while the color
 * and image setters ignore null. Button taps reach this view as the click listener and are passed
 * on to onButtonClickListener.
 */
package mini.moon.common.emptystate

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import mini.moon.common.R

/**
 * Empty state view with a title, a description, an image and an
 * optional action button. It is implemented as a linear layout with
 * [buttonText] shown on the button.
 */
class EmptyStateView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context, attrs, 0, 0
), View.OnClickListener {

    /**
     * Title string of empty view, this string will be replaced by
     * setText
     */
    var title: CharSequence? = null
        set(value) {
            // The backing field keeps the value even when findViewById finds no child, so it can
            // still be read back.
            field = value
            val textView = findViewById<TextView>(R.id.textTitle)
            textView?.let {
                it.text = value
                // Null or empty text hides the view with GONE so it takes no space; for example ""
                // hides the title while "No items" shows it.
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * Description string of empty view, this string will be replaced by
     * setText
     */
    var description: CharSequence? = null
        set(value) {
            field = value
            val textDescription = findViewById<TextView>(R.id.textDes)
            textDescription?.let {
                it.text = value
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * Button text string of empty view, this string will be replaced
     * by setText. If set a value, the button will be displayed
     */
    var buttonText: CharSequence? = null
        set(value) {
            field = value
            val actionButton = findViewById<TextView>(R.id.buttonEmptyState)
            actionButton?.let {
                it.text = value
                // The button only appears once this holds non-empty text, which is what makes the
                // action optional.
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * Text color of title textView
     */
    var titleTextColor: Int? = null
        set(value) {
            field = value
            // Null only stores the field and leaves the text color already on the view unchanged.
            value?.let {
                val view = findViewById<TextView>(R.id.textTitle)
                view?.setTextColor(it)
            }
        }

    /**
     * Text color of description textView
     */
    var descriptionTextColor: Int? = null
        set(value) {
            field = value
            value?.let {
                val view = findViewById<TextView>(R.id.textDes)
                view?.setTextColor(it)
            }
        }

    /**
     * Text color of button textView
     */
    var buttonTextColor: Int? = null
        set(value) {
            field = value
            value?.let {
                val view = findViewById<TextView>(R.id.buttonEmptyState)
                view?.setTextColor(it)
            }
        }

    /**
     * Image shown in the empty view
     */
    var emptyDrawable: Drawable? = null
        set(value) {
            field = value
            // Null leaves whatever image the view already shows in place.
            value?.let {
                val view = findViewById<ImageView>(R.id.imageEmpty)
                view?.setImageDrawable(it)
            }
        }

    /**
     * Receives the tapped button view; while this is null, button taps do nothing.
     */
    var onButtonClickListener: ((View) -> Unit)? = null

    init {
        // Inflation must come first because every setter below looks its child up by id and skips
        // the view when it is absent.
        inflate(context, R.layout.empty_state_view, this)
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView)
        try {
            val defTitleTextColor = Color.parseColor("#313A46")
            val defDescriptionTextColor = Color.parseColor("#708195")
            val defButtonTextColor = Color.parseColor("#FFFFFF")

            // Assigning "" when the attribute is missing makes the setter run and hide the view;
            // the property initializer alone never calls the setter.
            title = if (typedArray.hasValue(R.styleable.EmptyStateView_esv_title)) {
                typedArray.getText(R.styleable.EmptyStateView_esv_title)
            } else {
                ""
            }
            description =
                if (typedArray.hasValue(R.styleable.EmptyStateView_esv_description)) {
                    typedArray.getText(R.styleable.EmptyStateView_esv_description)
                } else {
                    ""
                }
            buttonText = if (typedArray.hasValue(R.styleable.EmptyStateView_esv_button)) {
                typedArray.getText(R.styleable.EmptyStateView_esv_button)
            } else {
                ""
            }
            // A color is applied only when its attribute exists, otherwise the layout's own color
            // stays; the parsed default is just the fallback handed to getColor.
            if (typedArray.hasValue(R.styleable.EmptyStateView_esv_titleTextColor)) {
                titleTextColor = typedArray.getColor(
                    R.styleable.EmptyStateView_esv_titleTextColor,
                    defTitleTextColor
                )
            }
            if (typedArray.hasValue(R.styleable.EmptyStateView_esv_descriptionTextColor)) {
                descriptionTextColor = typedArray.getColor(
                    R.styleable.EmptyStateView_esv_descriptionTextColor,
                    defDescriptionTextColor
                )
            }
            if (typedArray.hasValue(R.styleable.EmptyStateView_esv_buttonTextColor)) {
                buttonTextColor = typedArray.getColor(
                    R.styleable.EmptyStateView_esv_buttonTextColor,
                    defButtonTextColor
                )
            }
            if (typedArray.hasValue(R.styleable.EmptyStateView_esv_imageSrc)) {
                emptyDrawable = typedArray.getDrawable(R.styleable.EmptyStateView_esv_imageSrc)
            }
        } catch (e: Exception) {
            // A failure while reading attributes is printed and swallowed, so the remaining
            // attributes are skipped but construction carries on.
            e.printStackTrace()
        } finally {
            // The typed array is recycled on every path, including after an exception.
            typedArray.recycle()
        }
        // Attached after attribute reading, so the click listener is set even if that reading
        // failed.
        findViewById<View>(R.id.buttonEmptyState)?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view is ignored, and only the action button's id reaches the callback.
        view ?: return
        when (view.id) {
            R.id.buttonEmptyState -> {
                onButtonClickListener?.invoke(view)
            }
            else -> {
                // No-ops
            }
        }
    }

}

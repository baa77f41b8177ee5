/*
 * Inflates a row of stars, hands its star group to a RatingStarsController and registers itself as
 * that controller's listener. Each reported rating is stored as a float and passed on as an
 * integer to onRateListener.
 */
package mini.moon.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import mini.moon.common.R
import app.rating.RatingStarsController

/**
 * RatingBar specialized for giving rating to apps.
 */
class ApplicationRatingBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs,
    0,
    0
), RatingStarsController.OnRatingChangedListener {

    /**
     * The current rating
     */
    var rating: Float = 0f

    /**
     * Listener invoked when the user picks a rating
     */
    var onRateListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.star_group, this)
        val ratingGroup = findViewById<ViewGroup>(R.id.llCustomRating)
        val ratingStarsController = RatingStarsController(ratingGroup)
        ratingStarsController.listener = this
    }

    override fun onRatingChanged(rating: Int) {
        // This property only mirrors the last value reported here; writing to it does not change
        // the stars.
        this.rating = rating.toFloat()
        onRateListener?.invoke(rating)
    }

}

/*
 * Compound view that shows a coin count in a horizontally padded container with a fixed background
 * and, on API 23 and up, a borderless ripple foreground. Setting balance writes the number into
 * the inflated text label.
 */
package mini.moon.core.presentation.widget.coin

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.constraintlayout.widget.ConstraintLayout

import ui.binding.CoinBalanceViewBinding

import mini.moon.core.R

import pager.dpToPx

import androidx.core.content.ContextCompat

class CoinBalanceView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0, 0) {

    val binding: CoinBalanceViewBinding

    var balance: Int = 0
        set(value) {
            field = value
            binding.balanceText.text = value.toString()
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates into this view and attaches to it, so binding exists before the balance setter
        // first runs.
        binding = CoinBalanceViewBinding.inflate(inflater, this, true)

        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        val paddingX = context.dpToPx(24f).toInt()
        setPadding(paddingX, 0, paddingX, 0)
        setBackgroundResource(R.drawable.bg_get_coin_item)
        // View.setForeground is only available from API 23, so older devices get no press
        // feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val value = TypedValue()
            // Resolves the theme attribute to a drawable resource id, which getDrawable then
            // loads.
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                value,
                true
            )
            foreground = ContextCompat.getDrawable(context, value.resourceId)
        }

        // Runs the setter so the label shows "0" from the start.
        balance = 0
    }
}

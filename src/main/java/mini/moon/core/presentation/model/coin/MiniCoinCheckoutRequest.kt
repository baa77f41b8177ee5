/*
 * Parcelable request holding a feature key, a coin amount and the texts shown for the suggestion
 * and checkout steps.
 */
package mini.moon.core.presentation.model.coin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniCoinCheckoutRequest(
    val featureKey: String,
    val amount: Int,
    val suggestionTitle: String,
    val suggestionMessage: String,
    val checkoutMessage: String,
    val anotherActionText: String?,
): Parcelable {

    /**
     * Takes the same fields with amount after the messages; the Int's position keeps this
     * signature distinct from the primary constructor.
     */
    constructor(
        featureKey: String,
        suggestionTitle: String,
        suggestionMessage: String,
        amount: Int,
        checkoutMessage: String,
        anotherActionText: String?
    ) : this(featureKey, amount, suggestionTitle, suggestionMessage, checkoutMessage, anotherActionText)

    /**
     * Built fresh on each read with featureKey under "feature"; having no backing field, it is not
     * written to the parcel.
     */
    val featureMap: HashMap<String, String>
        get() = hashMapOf("feature" to featureKey)

}

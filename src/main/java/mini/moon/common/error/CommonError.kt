package mini.moon.common.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model represents general error object in term of error message,
 * primary button
 */
@Parcelize
data class CommonError(
    val message: String? = null,
    val primaryButton: String? = null,
    val iconRes: Int? = null,
    val isRequiredNetworkConnection: Boolean = false
) : Parcelable

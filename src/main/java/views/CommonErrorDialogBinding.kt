package views

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton

/** The views of the common error dialog, looked up by CommonErrorDialog.onCreateView. */
class CommonErrorDialogBinding(
    val root: LinearLayout,
    val btnPrimary: MaterialButton,
    val ivIcon: AppCompatImageView,
    val tvMessage: TextView,
)

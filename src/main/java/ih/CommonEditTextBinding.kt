package ih

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/** Plain view holder of common_edit_text_activity (not data binding). */
class CommonEditTextBinding(
    val root: ConstraintLayout,
    val editText: AppCompatEditText,
    val toolbar: Toolbar
)

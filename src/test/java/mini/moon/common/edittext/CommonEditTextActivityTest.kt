/*
 * Starts CommonEditTextActivity with the starting text "a" and a maximum length of 3, replaces the
 * text with six characters and sends the Done editor action. The activity must set RESULT_OK and
 * return the text under arg_output cut to the limit, so "abcdef" comes back as "abc".
 */
package mini.moon.common.edittext

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonEditTextActivityTest {

    @Test
    fun doneReturnsTypedText() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonEditTextActivity::class.java)
            .putExtra("arg_input", "a")
            .putExtra("arg_extra_data", CommonEditTextExtraData(maxLength = 3))
        val activity = Robolectric.buildActivity(CommonEditTextActivity::class.java, intent).setup().get()
        val edit = activity.binding!!.editText
        edit.setText("abcdef")
        // The result is triggered through the editor action, the path the keyboard's Done key
        // takes, rather than a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Three characters come back, matching maxLength = 3 from the extra data, not the six that
        // were set.
        assertEquals("abc", shadowOf(activity).resultIntent.getStringExtra("arg_output"))
    }
}

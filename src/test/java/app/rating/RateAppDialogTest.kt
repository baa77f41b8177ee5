/*
 * Drives RateAppDialogFragment through its star row and rate button. Five stars lead to a
 * confirmation alert that opens the store and records the rating. Two stars send a feedback email
 * straight away. The No-thanks button simply closes the sheet. A shared helper shows the sheet,
 * clicks a star and the rate button, and returns the activity and sheet for the checks.
 */
package app.rating

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import mini.moon.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateAppDialogTest {

    private fun rate(stars: Int): Pair<AppCompatActivity, RateAppDialogFragment> {
        // The theme is set on the activity before setup() so it is in place when the sheet's views
        // are inflated.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(mini.tools.minecrafttextures.R.style.Theme_Main) }.setup().get()
        val sheet = RateAppDialogFragment.newInstance("dev@example.com", "Demo", null)
        sheet.show(activity.supportFragmentManager, "rate")
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        // Stars are children of llCustomRating in order, so n stars means child n - 1; rate(5)
        // clicks child 4.
        view.findViewById<ViewGroup>(R.id.llCustomRating).getChildAt(stars - 1).performClick()
        view.findViewById<View>(R.id.buttonRateApp).performClick()
        ShadowLooper.idleMainLooper()
        return activity to sheet
    }

    @Test
    fun fiveStarsOpenTheStore() {
        val (activity, sheet) = rate(5)
        // Five stars do not open the store directly; they show an alert whose positive button
        // does.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        // The store intent targets the app's own package.
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        // The positive path stores PREF_HAS_RATE_APP as true in RateAppSettingPref.
        assertTrue(activity.getSharedPreferences("RateAppSettingPref", 0).getBoolean("PREF_HAS_RATE_APP", false))
        // The check passes whether the sheet's dialog is gone (null) or only hidden.
        assertTrue(sheet.dialog?.isShowing != true)
    }

    @Test
    fun twoStarsSendFeedbackAndNoThanksCloses() {
        val (activity, _) = rate(2)
        // Two stars skip the alert and start the feedback email at once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.action)
        assertEquals("dev@example.com", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The subject is "[Feedback] " followed by the name given to newInstance.
        assertEquals("[Feedback] Demo", intent.getStringExtra(Intent.EXTRA_SUBJECT))

        // An empty address and null name are accepted, since this part only exercises No-thanks.
        val sheet = RateAppDialogFragment.newInstance("", null, null)
        sheet.show(activity.supportFragmentManager, "again")
        ShadowLooper.idleMainLooper()
        sheet.requireView().findViewById<View>(R.id.buttonNoThanks).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.dialog?.isShowing != true)
    }
}

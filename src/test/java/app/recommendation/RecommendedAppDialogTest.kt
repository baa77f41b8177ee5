/*
 * Shows RecommendedAppDialog for one recommended app, passed in its arguments bundle. The Download
 * button opens the app's store page without hiding it. Closing with the show-again box checked
 * adds the package to HiddenAppsStore. Both views and the store share the "recommendation"
 * preferences file set up at the start of the test.
 */
package app.recommendation

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendedAppDialogTest {

    /**
     * The title "Other" and the package "com.example.other" are the two fields the test checks.
     */
    private val item = ItemRecommendedApp("Other", "", "An app", 4.5f, "3 MB", "", "com.example.other")

    private fun open(activity: AppCompatActivity): RecommendedAppDialog {
        // bundleOf accepts the item only because it is Parcelable or Serializable; the dialog
        // reads it back under "BUNDLE_APPLICATION".
        val dialog = RecommendedAppDialog().apply { arguments = bundleOf("BUNDLE_APPLICATION" to item) }
        dialog.show(activity.supportFragmentManager, "app")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun openThenHide() {
        // HiddenAppsStore is given its preferences before any dialog opens, since the close path
        // writes through it.
        HiddenAppsStore.preferences = org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("recommendation", Context.MODE_PRIVATE)
        // The theme is set before setup() so the dialog's views inflate with its attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(mini.tools.minecrafttextures.R.style.Theme_Main) }.setup().get()
        var dialog = open(activity)
        assertEquals("Other", dialog.requireView().findViewById<TextView>(R.id.textAppTitle).text.toString())
        dialog.requireView().findViewById<View>(R.id.buttonDownload).performClick()
        ShadowLooper.idleMainLooper()
        // Download opens the store page for the item's package, not the host app's.
        assertEquals("market://details?id=com.example.other", shadowOf(activity).nextStartedActivity.dataString)
        // Downloading does not hide the app.
        assertEquals(emptyList<String>(), HiddenAppsStore.getHiddenPackages())

        // A fresh dialog is opened because the first one was closed by the download click.
        dialog = open(activity)
        dialog.requireView().findViewById<CheckBox>(mini.moon.core.R.id.cbShowAgain).isChecked = true
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        ShadowLooper.idleMainLooper()
        // With the box checked, closing stores the package as hidden.
        assertEquals(listOf("com.example.other"), HiddenAppsStore.getHiddenPackages())
    }

}

package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program in its host: the Application from the manifest, then the launcher activity,
 * then every activity the code starts, as a user would go on (Save on the language screen, Skip
 * on the introduction). Saves a PNG of each screen under target/screenshots/ and prints the path.
 * Not part of the default test run; run it with
 * `mvn -B -o test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("StartRun: application ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        while (intent != null && reached.size < 8) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next = settle()
            val screen = describe(activity)
            reached += screen
            shoot(activity, "${reached.size}_$screen")
            if (next == null) {
                // Nothing started by itself: press what a user presses to go on.
                val button = listOf("btnSave", "btnSkip").map { app.resources.getIdentifier(it, "id", app.packageName) }
                    .firstNotNullOfOrNull { id -> if (id == 0) null else activity.findViewById<View>(id) }
                button?.performClick()
                next = settle()
            }
            intent = next
        }
        println("StartRun: reached " + reached.joinToString(" -> "))
    }

    /** Runs the main looper, with the clock, until the code starts an activity or 20 s pass. */
    private fun settle(): Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun describe(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        val inner = fragments.joinToString(",") { it.javaClass.simpleName }
        return activity.javaClass.simpleName + if (inner.isEmpty()) "" else "[$inner]"
    }

    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("basedir", "."), "target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartRun: ${activity.javaClass.simpleName} -> $out")
    }
}

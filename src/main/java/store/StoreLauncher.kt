package store

import android.content.Context
import android.content.Intent
import android.net.Uri
import links.openAppLinks

/** Opens Play Store pages: an app's page, or the developer page of a developer id. */
object StoreLauncher {
    fun openApp(context: Context, packageName: String) = openAppLinks(context, packageName)

    fun openDeveloperPage(context: Context, developerId: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=$developerId")))
    }
}

package links

import android.content.Context
import android.content.Intent
import store.StoreLauncher

/** Shares the app: a chooser with the app name and its store link. */
fun Context.shareApp(appName: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, appName)
        .putExtra(Intent.EXTRA_TEXT, "$appName https://play.google.com/store/apps/details?id=$packageName")
    startActivity(Intent.createChooser(intent, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The more-apps link: the developer's store page. */
fun Context.openLink(developerId: String) = StoreLauncher.openDeveloperPage(this, developerId)

/*
 * Default dialog helpers for anything that can supply a Context: resource-based and plain-text
 * alert dialogs, a generic error dialog and a shared loading dialog. showResDialog and
 * showErrorDialog resolve their strings and funnel into showDialog, which builds the AlertDialog.
 * Loading dialogs are cached in LoadingDialog.instances under the context's hash code, so
 * showLoading and hideLoading must be called with the same context to pair up.
 */
package app.launch

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.LoadingDialog
import mini.moon.core.R
import java.lang.ref.WeakReference

interface DialogHost {

  val viewContext: Context

  /**
   * Resolves each resource id to text and delegates to showDialog; unlike showDialog, it is
   * cancelable by default.
   */
  fun showResDialog(
    titleResId: Int,
    messageResId: Int,
    positiveResId: Int = R.string.common_ok,
    onPositive: (() -> Unit)? = null,
    negativeResId: Int? = null,
    onNegative: (() -> Unit)? = null,
    neutralResId: Int? = null,
    onNeutral: (() -> Unit)? = null,
    cancelable: Boolean = true,
  ) {
    val title = viewContext.getString(titleResId)
    val message = viewContext.getString(messageResId)
    val positiveButton = viewContext.getString(positiveResId)
    val negativeButton = negativeResId?.let { viewContext.getString(it) }
    val neutralButton = neutralResId?.let { viewContext.getString(it) }

    showDialog(
      title = title,
      message = message,
      positiveButton = positiveButton,
      onPositive = onPositive,
      negativeButton = negativeButton,
      onNegative = onNegative,
      neutralButton = neutralButton,
      onNeutral = onNeutral,
      cancelable = cancelable
    )
  }

  fun showDialog(
    title: String,
    message: String,
    positiveButton: String,
    onPositive: (() -> Unit)?,
    negativeButton: String? = null,
    onNegative: (() -> Unit)? = null,
    neutralButton: String? = null,
    onNeutral: (() -> Unit)? = null,
    cancelable: Boolean = false,
  ) {

    // AlertDialog shows no button whose label is null, so omitting negativeButton or neutralButton
    // drops that button.
    AlertDialog.Builder(viewContext)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(positiveButton) { _, _ -> onPositive?.invoke() }
      .setNegativeButton(negativeButton) { _, _ -> onNegative?.invoke() }
      .setNeutralButton(neutralButton) { _, _ -> onNeutral?.invoke() }
      .setCancelable(cancelable)
      .create()
      .show()
  }

  fun showLoading() {
    val context = viewContext
    val dialogId = context.hashCode()
    val loadingDialogInstances = LoadingDialog.instances

    // Reuses the cached dialog while it is still reachable; if none was stored or it was garbage
    // collected, a new one is created and stored under the same key.
    val loadingDialog = loadingDialogInstances[dialogId]?.get() ?: run {
      val loadingDialog = LoadingDialog(context)
      loadingDialog.dialogId = dialogId
      loadingDialogInstances.put(dialogId, WeakReference(loadingDialog))
      loadingDialog
    }

    loadingDialog.show()
  }

  fun hideLoading() {
    val context = viewContext
    val dialogId = context.hashCode()
    LoadingDialog.instances[dialogId]?.get()?.dismiss()
  }

  fun showErrorDialog(message: String? = null) {
    val title = viewContext.getString(R.string.common_error_title)
    // Null, empty or whitespace-only messages fall back to the generic error text.
    val text = if (message.isNullOrBlank()) {
      viewContext.getString(R.string.common_error_message)
    } else message

    showDialog(
      title = title,
      message = text,
      positiveButton = viewContext.getString(R.string.common_ok),
      cancelable = true,
      onPositive = null
    )
  }
}

/** The error dialog with this message (the generic text when it is blank). */
fun DialogHost.showErrorMessage(message: String?) = showErrorDialog(message)

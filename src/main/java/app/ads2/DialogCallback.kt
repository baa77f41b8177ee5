/*
 * Callback that delivers either a text message or a loaded ShowablePresenter.
 */
package app.ads2

interface DialogCallback {
    fun onMessage(message: String?)

    fun onLoaded(presenter: ShowablePresenter?)
}

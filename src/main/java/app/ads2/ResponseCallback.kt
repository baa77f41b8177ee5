/*
 * Callback that delivers either a text message or a loaded PresenterWithOptions.
 */
package app.ads2

interface ResponseCallback {

    fun onMessage(message: String?)

    fun onLoaded(presenter: PresenterWithOptions?)

}

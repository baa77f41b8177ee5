/*
 * Callback that delivers either a text message or a loaded AdViewFactory.
 */
package app.ads2

interface ResultCallback {

    fun onMessage(message: String?)

    fun onLoaded(factory: AdViewFactory?)
}

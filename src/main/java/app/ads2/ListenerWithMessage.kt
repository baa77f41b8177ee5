/*
 * Listener for show, hide and failure events, where failures carry an optional message.
 */
package app.ads2

interface ListenerWithMessage {

    fun onShow()

    fun onHide()

    fun onFailure(message: String?)
}

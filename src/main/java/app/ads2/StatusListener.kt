/*
 * Listener for start, end and error events, where errors carry an optional message.
 */
package app.ads2

interface StatusListener {

    fun onStart()

    fun onEnd()

    fun onError(message: String?)

}

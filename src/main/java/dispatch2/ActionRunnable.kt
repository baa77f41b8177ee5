package dispatch2

/**
 * Every code invokes action directly on the current thread.
 */
class ActionRunnable(
    @JvmField val commandList: Int,
    @JvmField val action: () -> Unit
) : Runnable {

    override fun run() {
        when (commandList) {
            else -> action()
        }
    }
}

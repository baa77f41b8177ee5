package dispatch2

/**
 * Code 0 routes action through c0_2.a. Every other value invokes it directly on the current
 * thread.
 */
class ActionRunnable(
    @JvmField val commandList: Int,
    @JvmField val action: () -> Unit
) : Runnable {

    override fun run() {
        when (commandList) {
            0 -> {
                com.inmobi.media.c0_2.a(action)
            }
            else -> action()
        }
    }
}

/*
 * Runnable that, when run, passes the stored HandlerContext and Unit to the dispatcher's D method.
 */
package app.dispatch2

class DispatchTask(
    dispatcher: kotlinx.coroutines.c_2<Unit>,
    block: HandlerContext
) : Runnable {

    @JvmField
    val dispatcher: nf.h_2<Unit> = dispatcher

    @JvmField
    val block: HandlerContext = block

    override fun run() {
        dispatcher.D(block, Unit)
    }
}

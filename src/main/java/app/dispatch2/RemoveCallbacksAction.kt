/*
 * Completion callback that removes the owner's pending task from its handler, whatever throwable
 * it receives.
 */
package app.dispatch2

class RemoveCallbacksAction(

    @JvmField
    val owner: HandlerContext,

    task: DispatchTask

) : (Throwable?) -> Unit {

    @JvmField
    val task: Runnable = task

    override fun invoke(t: Throwable?) {
        owner.handler.removeCallbacks(task)
    }
}

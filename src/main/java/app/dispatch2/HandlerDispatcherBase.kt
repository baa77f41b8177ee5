/*
 * Abstract dispatcher base whose A override forwards the time, block and context unchanged to
 * nf.h0_2.a.A and returns that result.
 */
package app.dispatch2

import kotlin.coroutines.CoroutineContext

abstract class HandlerDispatcherBase : nf.m1_2(), nf.j0_2 {

    override fun A(
        timeMs: Long,
        block: Runnable,
        context: CoroutineContext

    ): nf.q0_2 {

        return nf.h0_2.a.A(timeMs, block, context)
    }

}

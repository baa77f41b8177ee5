package app.flow

import channels.BufferOverflow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

// A flow that can be fused with another context, buffer capacity and overflow strategy
public interface ChannelFlow<T> : Flow<T> {
    /**
     * Returns a flow with these settings; by default the context is empty, capacity is -3 and
     * overflow suspends.
     */
    public fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}

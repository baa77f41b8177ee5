package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import qf.l_2
import qf.m_2

/**
 * Each upstream value becomes a DataState.Success through ResultFlow before reaching
 * MapErrorDataStateCollector.
 */
fun Flow<Any?>.toDataState(): l_2 = l_2(
    InitialDataStateAction(null, true, null),
    m_2(ResultFlow(this), MapErrorDataStateCollector(null, null)),
)

fun Flow<Any?>.mapDataState(
    block: Any.() -> Any?
): MapResultFlow = MapResultFlow(this, block)

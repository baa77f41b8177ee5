/*
 * Flow collector that drops every emitted value and returns at once.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal object NopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/*
 * Lets a suspend lambda act as a FlowCollector by passing every emitted value to it unchanged.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorFunctionAdapter(
    private val function: suspend (Any?) -> Unit
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, so the same lambda wrapped twice
     * compares equal, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

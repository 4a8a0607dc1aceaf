/*
 * Ends the active range pipeline by handing every value that reaches it, null included, to
 * postActiveDataRange.
 */
package com.talrotia.app.utrade.feature.market.industry

import kotlinx.coroutines.flow.FlowCollector

// SAM implementation for collectActiveRanges
internal class PostActiveRangeCollector(
    private val postActiveDataRange: (IntRange?) -> Unit,
) : FlowCollector<IntRange?> {
    override suspend fun emit(value: IntRange?) {
        postActiveDataRange(value)
    }
}

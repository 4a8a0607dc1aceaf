/*
 * Emits a cached resource's data to a flow collector, first filling missing data from local
 * storage and then from the remote source.
 */
package com.talrotia.app.utrade.data.repository

import kotlinx.coroutines.flow.FlowCollector

@Suppress("OPT_IN_USAGE")
private class GetDataFlowBlock(private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        if (data.data == null) {
            data.loadLocalData()
        }
        // The remote fetch runs only if the local load left data null, and null is emitted if both
        // fail.
        if (data.data == null) {
            data.updateWithRemoteData()
        }
        collector.emit(data.data)
    }
}

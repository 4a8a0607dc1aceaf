package com.talrotia.app.utrade.datastore

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Its type matches the action Flow.catch expects, so an instance can be passed straight to catch.
 */
class DataFlowIoExceptionHandler : suspend (FlowCollector<PersistentUiState>, Throwable) -> Unit {

    // A read failure falls back to the default state; any other error is rethrown
    override suspend operator fun invoke(collector: FlowCollector<PersistentUiState>, e: Throwable) {
        if (e is IOException) {
            collector.emit(PersistentUiState.getDefaultInstance())
        } else {
            throw e
        }
    }
}

package com.talrotia.app.utrade.datastore

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the DataStore flow.
 * Catches IOException and emits default instance; rethrows anything else.
 */
internal suspend fun FlowCollector<ChartSettings>.handleFlowError(e: Throwable) {
    // IOException becomes default settings, so collectors get defaults instead of an error; other
    // failures propagate.
    if (e is IOException) {
        emit(ChartSettings.getDefaultInstance())
    } else {
        throw e
    }
}

/*
 * Restores a resource's in-memory data from the local store. It takes one snapshot of the
 * id-to-record map, finds this resource's record and parses its raw text only when the record's
 * timestamp equals the repository's current trade day.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.string_resource.QuoteseStringResource
import com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord
import kotlinx.coroutines.flow.firstOrNull

private class LoadLocalDataBlock<T, RESOURCE : QuoteseStringResource<T>>(private val impl: QuoteseResourceDataRepositoryImpl, private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<T, RESOURCE>) {
    suspend operator fun invoke() {
        val record: QuoteseStringResourceRecord
        // Returns with data unchanged when the map flow emits nothing or holds no record for this
        // resource id.
        record =
            (impl.localDataSource.idToStringResourceMap.firstOrNull() ?: return)[data.quoteseStringResource.id] ?: return
        val tradeDay = impl.tradeDay
        val timestamp = record.timestamp
        // Cached data is only used when it belongs to the current trade day
        if (tradeDay == null || timestamp != tradeDay) {
            return
        }
        val rawData = record.rawData
        // A current-day record with no raw text sets data to null.
        data.data = if (rawData != null) {
            data.quoteseStringResource.formatRawData(rawData)
        } else {
            null
        }
    }
}

/*
 * Writes one resource's raw text to the local store as a record keyed by the resource id and
 * stamped with the given timestamp.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.utrade.datastore.quoteseStringResourceRecord

@Suppress("OPT_IN_USAGE")
private class SaveDataBlock(
    private val impl: QuoteseResourceDataRepositoryImpl,
    private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<*, *>,
    private val timestamp: Long,
    private val rawData: String
) {
    suspend operator fun invoke() =
        impl.localDataSource.putStringResourceRecord(
            data.quoteseStringResource.id,
            quoteseStringResourceRecord {
                // this@SaveDataBlock is needed because the builder receiver has properties with
                // the same names, and a bare name would read those instead.
                timestamp = this@SaveDataBlock.timestamp
                rawData = this@SaveDataBlock.rawData
            }
        )
}

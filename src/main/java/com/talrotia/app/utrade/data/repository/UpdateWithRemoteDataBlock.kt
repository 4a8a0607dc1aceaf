/*
 * Refreshes a resource from its remote provider. A null response or null parsed payload leaves
 * data unchanged. Otherwise the raw text is saved under the current trade day and the parsed value
 * is stored in memory.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.string_resource.QuoteseStringResource

private class UpdateWithRemoteDataBlock<T, RESOURCE : QuoteseStringResource<T>>(private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<T, RESOURCE>, private val impl: QuoteseResourceDataRepositoryImpl) {
    suspend operator fun invoke() {
        val response = data.remoteDataProvider() ?: return
        val parsedData = response.data ?: return
        val rawData = response.rawData
        val tradeDay = impl.tradeDay
        // Without a trade day or raw text, saving is skipped. Data is still updated in memory but
        // is not stored for later local loads.
        if (tradeDay != null && rawData != null) {
            data.saveData(tradeDay, rawData)
        }
        data.data = parsedData
    }
}

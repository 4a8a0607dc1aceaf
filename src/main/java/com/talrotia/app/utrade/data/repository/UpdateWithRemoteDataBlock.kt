package com.talrotia.app.utrade.data.repository

private class UpdateWithRemoteDataBlock<T, RESOURCE>(private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<T, RESOURCE>, private val impl: QuoteseResourceDataRepositoryImpl) {
    suspend operator fun invoke() {
        val response = data.remoteDataProvider() ?: return
        val parsedData = response.data ?: return
        val rawData = response.rawData
        val tradeDay = impl.getTradeDay()
        // Without a trade day or raw text nothing is saved, yet parsed data still updates memory.
        if (tradeDay != null && rawData != null) {
            data.saveData(tradeDay, rawData)
        }
        data.data = parsedData
    }
}

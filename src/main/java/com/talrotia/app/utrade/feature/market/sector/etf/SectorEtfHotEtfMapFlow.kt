package com.talrotia.app.utrade.feature.market.sector.etf

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.utrade.shared.api.app_data.EtfJsonResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each ETF JSON response to its hot ETF list (empty when missing).
class SectorEtfHotEtfMapFlow(private val source: Flow<EtfJsonResponseData?>) : Flow<List<ETfStaticAssetData>> {
    /**
     * Each collect collects source again, and every source value yields exactly one list
     * downstream.
     */
    override suspend fun collect(collector: FlowCollector<List<ETfStaticAssetData>>) {
        source.collect(SectorEtfHotEtfMapCollector(collector))
    }
}

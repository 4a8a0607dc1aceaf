/*
 * Adapts a downstream collector. Each value is cast to EtfJsonResponseData?, and its data.hotEtf
 * list is emitted downstream, or an empty list when the value, data or hotEtf is null.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.utrade.shared.api.app_data.EtfJsonResponseData
import kotlinx.coroutines.flow.FlowCollector

class SectorEtfHotEtfMapCollector<T>(private val downstream: FlowCollector<List<ETfStaticAssetData>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val res = (value as EtfJsonResponseData?)?.data?.hotEtf ?: listOf()
        downstream.emit(res)
    }
}

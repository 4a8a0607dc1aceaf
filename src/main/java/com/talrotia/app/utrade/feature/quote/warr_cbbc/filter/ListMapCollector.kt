package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import com.talrotia.app.shared.quotese.model.GlobalIssuerData

import kotlinx.coroutines.flow.FlowCollector

// Replaces a missing issuer list with an empty one.
internal class ListMapCollector(
    private val collector : FlowCollector<List<GlobalIssuerData>>
) : FlowCollector<List<GlobalIssuerData>?> {
    /**
     * Null and an empty list look the same downstream, so no issuer data and no issuers can't be
     * told apart.
     */
    override suspend fun emit(value: List<GlobalIssuerData>?) {
        collector.emit(value ?: emptyList())
    }

}

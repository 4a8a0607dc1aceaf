/*
 * Makes a nullable issuer-list flow non-null: each collect re-runs upstream through
 * ListMapCollector, so null emissions arrive as empty lists.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import com.talrotia.app.shared.quotese.model.GlobalIssuerData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListMapFlow (
    private val flow : Flow<List<GlobalIssuerData>?>
) : Flow<List<GlobalIssuerData>> {
    override suspend fun collect(collector: FlowCollector<List<GlobalIssuerData>>) {
        flow.collect(ListMapCollector(collector))
    }

}

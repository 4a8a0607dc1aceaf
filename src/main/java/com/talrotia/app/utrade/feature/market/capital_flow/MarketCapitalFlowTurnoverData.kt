/*
 * Groups dated turnover rows, each with optional market, warrant and CBBC figures.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import kotlinx.datetime.LocalDate

data class MarketCapitalFlowTurnoverData(
    val entries: List<Entry>
) {
    /**
     * Every field is mutable, nullable and defaults to null, so an Entry can start empty and be
     * filled field by field.
     */
    data class Entry(
        var date: LocalDate? = null,
        var marketTurnover: Double? = null,
        var warrantTurnover: Double? = null,
        var warrantTurnoverPercentOfMarketTr: Double? = null,
        var cbbcTurnover: Double? = null,
        var cbbcTurnoverPercentOfMarketTr: Double? = null
    )
}

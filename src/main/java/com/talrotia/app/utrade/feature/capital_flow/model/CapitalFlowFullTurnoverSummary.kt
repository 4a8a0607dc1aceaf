package com.talrotia.app.utrade.feature.capital_flow.model

import com.talrotia.app.shared.dclb.model.StockCode
import kotlinx.serialization.Serializable

/**
 * A missing summaries field decodes to an empty list, never null.
 */
@Serializable
data class CapitalFlowFullTurnoverSummary(
    val stockCode: StockCode,
    val summaries: List<CapitalFlowDayTurnoverSummary> = emptyList()
)

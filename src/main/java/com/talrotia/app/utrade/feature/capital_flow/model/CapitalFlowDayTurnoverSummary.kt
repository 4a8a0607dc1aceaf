/*
 * Pairs a day's timestamp with that day's serializable turnover summary.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import kotlinx.serialization.Serializable

@Serializable
data class CapitalFlowDayTurnoverSummary(
    val timestamp: Long,
    val data: CapitalFlowTurnoverSummary
)

/*
 * Pairs the up and down list states for one preview.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

public data class _PP_SectorOverview(
    val upState: SectorOverviewUiState,
    val downState: SectorOverviewUiState,
)

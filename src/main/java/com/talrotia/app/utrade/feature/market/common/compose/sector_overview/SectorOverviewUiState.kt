/*
 * Models the loading, success and error states of a sector list; only Success carries rows and an
 * optional time.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

import com.talrotia.app.shared.dclb.model.MarketIndustryData
import kotlinx.datetime.LocalDateTime

sealed interface SectorOverviewUiState {
    /**
     * Null for both Loading and Error, so callers cannot tell those two apart.
     */
    fun successDataOrNull() = (this as? Success)?.data
    data object Loading : SectorOverviewUiState

    data class Success(
        val data: List<MarketIndustryData>,
        val time: LocalDateTime? = null,
    ) : SectorOverviewUiState

    data class Error(val exception: Throwable? = null) : SectorOverviewUiState
}

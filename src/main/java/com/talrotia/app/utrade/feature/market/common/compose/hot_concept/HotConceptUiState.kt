/*
 * Models a load state: Loading, Success with sector data and an optional time, or Error with an
 * optional cause.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import com.talrotia.app.utrade.feature.market.hk.MarketSectorData
import kotlinx.datetime.LocalDateTime

sealed interface HotConceptUiState {
    /**
     * Returns null for Loading and Error, so callers need no type check.
     */
    fun successDataOrNull(): List<MarketSectorData>? = (this as? Success)?.data

    data object Loading : HotConceptUiState

    class Success(val data: List<MarketSectorData>, val time: LocalDateTime? = null) :
        HotConceptUiState

    class Error(val exception: Throwable? = null) : HotConceptUiState
}

/*
 * States of the trade history screen: loading, failure with an optional cause, or a loaded list of
 * records.
 */
package com.talrotia.app.utrade.feature.trade.history

import com.talrotia.app.shared.dclb.model.TradeHistoryData

sealed interface TradeHistoryUiState {
    data object Loading : TradeHistoryUiState
    data class Error(val t: Throwable? = null) : TradeHistoryUiState
    data class Success(val data: List<TradeHistoryData>) : TradeHistoryUiState
}

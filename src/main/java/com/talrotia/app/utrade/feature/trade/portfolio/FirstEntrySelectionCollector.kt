package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.MutableState

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradePortfolioData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes the top portfolio row into [TradePortfolioViewModel.updateSelectedCode] while
 * auto-selection is armed. Disarms the flag immediately so subsequent portfolio emissions
 * don't steal the selection.
 */
internal class FirstEntrySelectionCollector(
    private val viewModel: TradePortfolioViewModel,
    private val autoSelectFirstEntry: MutableState<Boolean>,
) : FlowCollector<ApiResult<List<TradePortfolioData>>> {
    override suspend fun emit(value: ApiResult<List<TradePortfolioData>>) {
        // Failures, missing data and empty lists return early without touching the flag. Selection
        // stays armed until a non-empty result arrives.
        val firstEntry = value.successData?.firstOrNull() ?: return
        if (autoSelectFirstEntry.value) {
            autoSelectFirstEntry.value = false
            // `recordIndex` is passed along so that two rows with the same stock code remain
            // distinct selections.
            viewModel.updateSelectedCode(
                TradePortfolioSelectedStockCode(
                    firstEntry.stockCode,
                    firstEntry.recordIndex
                )
            )
        }
    }
}

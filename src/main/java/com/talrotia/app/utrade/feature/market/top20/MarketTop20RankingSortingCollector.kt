/*
 * Passes the sorting value of each emitted ranking type to the view model's stock ranking sorting
 * update.
 */
package com.talrotia.app.utrade.feature.market.top20

import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.RankingType
import kotlinx.coroutines.flow.FlowCollector

internal class MarketTop20RankingSortingCollector(
    private val viewModel: MarketTop20StockBaseViewModel,
) : FlowCollector<RankingType> {
    override suspend fun emit(value: RankingType) {
        viewModel.updateStockRankingSorting(value.sorting)
    }
}

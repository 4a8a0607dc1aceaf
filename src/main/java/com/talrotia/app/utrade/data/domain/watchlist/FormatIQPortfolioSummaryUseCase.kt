/*
 * Sums a list of portfolio holdings into one summary of market value, profit or loss and profit
 * percentage, emitted once as a flow. Each item's cost, value and profit become null when a needed
 * field is missing, because the failing non-null assertions are caught. Running totals stay null
 * until a valid value arrives. The result is wrapped by asApiResult and computed on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.utrade.feature.home.compose.old.IQPortfolioSummaryData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FormatIQPortfolioSummaryUseCase @Inject constructor() {

    fun invoke(dataList: List<IqPortfolioStockData>): Flow<ApiResult<IQPortfolioSummaryData>> = flow {
        var totalMarketValue: Double? = null
        var totalProfit: Double? = null
        var totalProfitRatio: Double? = null
        var holdingCostTotal: Double? = null

        dataList.forEach { item ->
            val holdingCost = runCatching { item.holdingShares!! * item.avgPrice!! }.getOrNull()

            val marketValue = runCatching { item.holdingShares!! * item.nominal!! }.getOrNull()

            // Null when either value above is null; a missing handling fee counts as zero, so 1200
            // - 1000 - 5 gives 195.
            val profit = runCatching { marketValue!! - holdingCost!! - (item.handlingFee ?: 0.0) }.getOrNull()


            marketValue?.takeIf { !it.isNaN() }?.let { value ->
                totalMarketValue = totalMarketValue?.plus(value) ?: value
            }
            profit?.takeIf { !it.isNaN() }?.let { value ->
                totalProfit = totalProfit?.plus(value) ?: value
            }
            // Cost is added only where its profit was added too, so the ratio's numerator and
            // denominator cover the same items.
            holdingCost?.takeIf { !it.isNaN() && profit?.isNaN() == false }?.let { value ->
                holdingCostTotal = holdingCostTotal?.plus(value) ?: value
            }
            // Recomputed after every item from the running totals, so the last pass leaves profit
            // over cost of the whole list as a percentage, e.g. 50 over 1000 gives 5.0. A zero cost
            // (no average price) gives no ratio rather than an infinite one.
            totalProfitRatio = runCatching {
                totalProfit!! / holdingCostTotal?.takeIf { !it.isNaN() && it != 0.0 }!! * 100
            }.getOrNull()

        }

        // Emits one summary even for an empty list, with all three fields null.
        emit(
            IQPortfolioSummaryData(
                totalMarketValue = totalMarketValue,
                totalProfitLoss = totalProfit,
                totalProfitLossPercent = totalProfitRatio
            )
        )
    }.asApiResult().flowOn(Dispatchers.IO)
}

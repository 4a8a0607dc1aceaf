/*
 * Gathers the related stock codes of a news list and re-emits the result flow for those codes, or
 * one error result when there are none.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.data.domain.news.GetNewsRelatedStockDataUseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ApiResult<Map<StockCode, Double?>>>.emitNewsRelatedStocks(
    getNewsRelatedStockData: GetNewsRelatedStockDataUseCase,
    value: List<MarketNewsData>
) {
    // At most three related codes per news item; no codes at all yields an error result
    (value.flatMap { news ->
        news.relatedCodes.take(3)
    }.takeIf {
        it.isNotEmpty()
    }?.let { codes ->
        getNewsRelatedStockData(codes)
    } ?: flowOf(ApiResult.Error())).let { emitAll(it) }
}

/*
 * Wraps one ApiResult of a stock list as a single preview case for the stock ranking.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew

data class _PP_StockRanking(
    val stockRankingDataResult: ApiResult<List<StockDataNew>>
)

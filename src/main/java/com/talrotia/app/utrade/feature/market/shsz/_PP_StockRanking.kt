/*
 * Pairs the sh and sz ranking results so one preview parameter carries both states together.
 */
package com.talrotia.app.utrade.feature.market.shsz

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew

data class _PP_StockRanking(
    val shStockRankingDataResult: ApiResult<List<StockDataNew>>,
    val szStockRankingDataResult: ApiResult<List<StockDataNew>>,
)

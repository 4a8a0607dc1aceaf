/*
 * Streams the Hong Kong stock codes for the given sort order by forwarding every value from the
 * ranking-code use case into this collector.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockCode
import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ApiResult<List<StockCode>>>.emitRankingStockCodes(
    context: Context,
    useCase: GetMarketHkStockRankingStockCodeUseCase,
    sorting: QuoteseDataSorting
) {
    // emitAll suspends until the use case flow completes or the collector is cancelled, and size =
    // 5 asks for five codes.
    emitAll(
        useCase.invoke(
            context = context,
            quotationRight = ConfigurationUtils.HK.currentQuoteType,
            sorting = sorting,
            size = 5,
            subscriberName = "market_home_hk_ranking_codes"
        )
    )
}

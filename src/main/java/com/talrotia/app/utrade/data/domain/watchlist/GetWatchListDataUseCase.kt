/*
 * Routes a watch list data request to the use case for the given market. HK and US calls receive
 * only that market's codes, that market's quotation right, the active data range flow and a
 * request tag made of a market prefix plus the box tag. The A-share call instead receives the
 * session ID and the CN domain flag, and ignores the right and the range.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetWatchListDataUseCase @Inject constructor(
    private val getWatchListHkStockData: GetWatchListHkDataUseCase,
    private val getWatchListAStockData: GetWatchListADataUseCase,
    private val getWatchListUsStockData: GetWatchListUsDataUseCase
) {
    operator fun invoke(
        context: Context,
        market : StockMarket,
        tag : String, // Unique ID of the market box
        quotationRight : ConfigurationUtils.QuotationRight,
        sessionId : String,
        isUseCnDomain: Boolean,
        stockCodes: List<StockCode>,
        activeDataRange: Flow<IntRange>
    ): Flow<ApiResult<List<StockDataNew>>> {
        return when (market) {
            StockMarket.HK -> {
                // For tag "box1" the request tag becomes "home_watchlist_hk_box1", so each market
                // box sends a distinct tag.
                getWatchListHkStockData.invoke(
                    context,
                    quotationRight.hkRight,
                    stockCodes.filter { it.stockMarket == StockMarket.HK },
                    activeDataRange = activeDataRange,
                    "home_watchlist_hk" + "_" + tag
                )
            }
            // SH and SZ both map to the same call, which receives every code whose market reports
            // isA(), not just codes of the requested market.
            StockMarket.SH, StockMarket.SZ -> { /* Perform in separated UseCase */
                getWatchListAStockData(
                    context,
                    sessionId,
                    stockCodes.filter { with(it.stockMarket) { isA() } },
                    isUseCnDomain
                )
            }
            StockMarket.US -> {
                // As with HK, the tag is prefixed per market, so "box1" becomes
                // "home_watchlist_us_box1".
                getWatchListUsStockData(
                    context,
                    quotationRight.usRight,
                    stockCodes.filter { it.stockMarket == StockMarket.US },
                    activeDataRange = activeDataRange,
                    "home_watchlist_us" + "_" + tag
                )
            }
        }
    }
}

/*
 * Turns a list of portfolio holdings into a flow of per-stock US quote data. With the Streaming
 * quote right, it first emits the holdings on their own. It then subscribes to quote data in
 * groups of codes, merges those subscriptions, and writes each successful batch into one shared
 * mutable map before emitting the whole list again. With any other quote right, it emits a single
 * empty list. Both branches are wrapped as ApiResult flows and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.shared.dclb.model.quote.toIQPortfolioStockData
import com.talrotia.app.shared.dclb.model.quote.updateWith
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.CheckFinancialStatusUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

class GetIQPortfolioUSStockDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isFinStatus: CheckFinancialStatusUseCase
) {

    companion object {
        /**
         * The chunk index is appended to this name, so each chunk subscribes under its own name,
         * such as us_iq_portfolio_data_0.
         */
        private const val DEFAULT_SUBSCRIBER_NAME = "us_iq_portfolio_data"

        /**
         * Field ids sent unchanged with every chunk's quote request.
         */
        private val fieldIds =
            listOf(
                "1", "2", "3", "4",
                "9", "10", "11", "12",
                "34", "36", "40",  "41", "42",
                "223", "286", "422", "451",
                "470", "471"
            )
    }

    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        portfolioData: List<IqPortfolioData>,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME
    ): Flow<ApiResult<List<IqPortfolioStockData>>> {
        // Only Streaming opens live subscriptions; every other quote type goes to the else branch.
        return when (quotationRight) {
            ConfigurationUtils.US.USQuoteType.Streaming -> {
                // Each emission pairs the full list with a timestamp, which is null only for the
                // first, holdings-only emission.
                flow<Pair<List<IqPortfolioStockData>, LocalDateTime?>> {
                    val stockCodes = portfolioData.map { it.stockCode }
                    // associateBy and toMutableMap keep insertion order, so emitted lists follow
                    // each code's first appearance in portfolioData. Duplicate codes collapse into
                    // one map entry.
                    val stockListMap = stockCodes.map {
                        IqPortfolioStockData(
                            stockCode = it
                        )
                    }
                    .associateBy { it.stockCode }.toMutableMap()
                    // Holding fields are merged into each seeded entry before any quote arrives. A
                    // duplicate code gets updateWith applied once per occurrence.
                    portfolioData.forEach { data ->
                        stockListMap[data.stockCode]?.updateWith(
                            IqPortfolioStockData(
                                stockCode = data.stockCode,
                                holdingShares = data.holdingShares,
                                avgPrice = data.avgPrice,
                                handlingFee = data.handlingFee,
                            )
                        )
                    }
                    // Collectors receive the holdings before the first quote batch arrives.
                    emit(stockListMap.values.toList() to null)
                    // Subscribe in chunks of 20 codes, each with its own subscriber name
                    stockCodes.chunked(20).mapIndexed { i, stockCodeChunk ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.US_CORE,
                            codes = stockCodeChunk.map { it.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = "${subscriberName}_$i"
                        )
                    }.let { subscribedQuoteDataFlows ->
                        subscribedQuoteDataFlows.merge().collect { result ->
                            when (result) {
                                is ApiResult.Error -> throw Exception(result.exception)
                                // Loading results are ignored. An Error throws, which ends
                                // collection of all merged chunk subscriptions together.
                                ApiResult.Loading -> {} // Nothing
                                is ApiResult.Success -> {
                                    // Each quote is matched back to a requested code by its
                                    // formatted code, and quotes that match no code are dropped.
                                    // isListedToday is always null here.
                                    val stockList = result.data.mapNotNull { quoteData ->
                                        stockCodes.find { stockCode ->
                                            stockCode == formatStockCode.formatFromMap(quoteData)
                                        }?.let { matchedStockCode ->
                                            quoteData.toIQPortfolioStockData(
                                                appLocale = context.getCurrentAppLocale(),
                                                stockCode = matchedStockCode,
                                                isListedToday = null,
                                                isFinStatus = isFinStatus(quoteData)
                                            )
                                        }
                                    }
                                    // Only entries present in this batch change, and the whole map
                                    // is emitted afterwards. For example, 45 codes make chunks of
                                    // 20, 20 and 5 under subscribers _0, _1 and _2. A success from
                                    // _2 updates at most 5 entries but emits all 45, with the rest
                                    // keeping their earlier values.
                                    stockList.forEach { iqPortfolioStockData ->
                                        stockListMap[iqPortfolioStockData.stockCode]?.updateWith(iqPortfolioStockData)
                                    }
                                    // Each quote-driven emission is stamped with the current local
                                    // time.
                                    emit(stockListMap.values.toList() to LocalDateTime.getNow())
                                }
                            }
                        }
                    }
                }
                    .toApiResultFlowWithLocalProcessedTime(connectionTag = ApiResult.ConnectionTag.Streaming)
                    .flowOn(Dispatchers.IO)
            }

            else -> {
                // No subscription is opened here; a single empty list with a null time is tagged
                // as a delayed snapshot.
                flowOf(emptyList<IqPortfolioStockData>() to null)
                    .toApiResultFlowWithLocalProcessedTime(connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed)
                    .flowOn(Dispatchers.IO)
            }
        }
    }
}

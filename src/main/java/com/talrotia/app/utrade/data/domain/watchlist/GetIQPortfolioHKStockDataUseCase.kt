/*
 * Builds a flow of Hong Kong portfolio rows that joins the user's holdings with quote fields. For
 * the two streaming quote rights, it first emits the holdings alone, then subscribes to quotes in
 * batches of 20 codes and merges those streams. After each successful batch it re-emits the full
 * list from one mutable map keyed by stock code, which all batches update. Other quote rights get
 * a single empty list. Each list and its time go through toApiResultFlowWithLocalProcessedTime and
 * run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.shared.dclb.model.quote.toIQPortfolioStockData
import com.talrotia.app.shared.dclb.model.quote.updateWith
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.util.AndroidLogger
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

class GetIQPortfolioHKStockDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val isListedToday: CheckListedTodayUseCase
) {

    companion object {
        /**
         * Each batch subscription appends its batch index to this prefix, e.g.
         * "hk_iq_portfolio_data_0", "hk_iq_portfolio_data_1", so concurrent subscriptions get
         * distinct names.
         */
        private const val DEFAULT_SUBSCRIBER_NAME = "hk_iq_portfolio_data"

        // Quote field ids requested for every stock in the portfolio
        private val fieldIds: List<String> = listOf(
            "1",
            "2",
            "3",
            "4",
            "9",
            "10",
            "11",
            "12",
            "34",
            "36",
            "40",
            "41",
            "42",
            "217",
            "223",
            "286",
            "422",
        )
    }

    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        portfolioData: List<IqPortfolioData>,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<List<IqPortfolioStockData>>> = when (quotationRight) {
        // Only these two quote types stream quotes; every other type falls to the else branch.
        ConfigurationUtils.HK.HKQuoteType.MobileLevy,
        ConfigurationUtils.HK.HKQuoteType.Streaming -> {
            flow {
                val codes = portfolioData.map { it.stockCode }
                // Duplicate stock codes in portfolioData collapse into a single map entry.
                val stockListMap = codes.map { IqPortfolioStockData(it) }
                    .associateBy { it.stockCode }.toMutableMap()

                // Copies holding shares, average price and handling fee into each entry through
                // updateWith, before any quote data arrives.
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

                // The first emission has a null time, so holdings can be shown before any quote
                // subscription answers.
                emit(stockListMap.values.toList() to null)

                // With 45 codes this gives batches of 20, 20 and 5 with indices 0 to 2; merge
                // collects all of them concurrently.
                codes.chunked(20)
                    .mapIndexed { index, chunk ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = chunk.map { it.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = "${subscriberName}_${index}",
                        )
                    }.merge()
                    .collect { result ->
                        when (result) {
                            // Loading results produce no emission.
                            ApiResult.Loading -> return@collect

                            is ApiResult.Error -> throw Exception(result.exception)

                            is ApiResult.Success -> {
                                // Keeps only quote items whose formatted code matches a portfolio
                                // code; any other item is dropped.
                                val beforeTransformedResult = result.data.mapNotNull { item ->
                                    AndroidLogger.log(item.entries.joinToString("\n") { "${it.key}: ${it.value}" },"devTest")
                                    codes.firstOrNull { it == formatStockCode.formatFromMap(item) }
                                        ?.let { stockCode ->
                                            item.toIQPortfolioStockData(
                                                appLocale = context.getCurrentAppLocale(),
                                                stockCode = stockCode,
                                                isListedToday = isListedToday(item),
                                            )
                                        }
                                }

                                // Only existing entries are updated, so a code not already in the
                                // map is ignored.
                                beforeTransformedResult.forEach { data ->
                                    stockListMap[data.stockCode]?.updateWith(data)
                                }

                                // Emits the entire list, not just this batch, stamped with the
                                // current time.
                                emit(stockListMap.values.toList() to LocalDateTime.getNow())
                            }
                        }
                    }
            }.toApiResultFlowWithLocalProcessedTime(connectionTag = ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }

        else -> {
            // Without a streaming right, a single empty list is emitted and tagged as a delayed
            // snapshot.
            flowOf(emptyList<IqPortfolioStockData>() to null)
                .toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed).flowOn(Dispatchers.IO)
        }
    }
}

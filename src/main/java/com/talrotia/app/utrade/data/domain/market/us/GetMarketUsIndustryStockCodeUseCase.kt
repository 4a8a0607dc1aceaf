/*
 * Produces a flow of stock codes for one US industry, sorted as requested, using either a live
 * sort subscription or a single HTTP request depending on the user's quotation right. Both paths
 * map each raw code through FormatStockCodeUseCase, falling back to a plain US StockCode when
 * formatting returns null. Each list is paired with a timestamp and turned into an ApiResult flow
 * tagged with its connection type. All work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.us

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsIndustryOverviewSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsIndustryOverviewSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetMarketUsIndustryStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    companion object {
        /**
         * Fixed subscriber name sent with every streaming sort request made by this use case.
         */
        private const val DEFAULT_SUBSCRIBER_NAME = "market_us_industry_detail_sort"
    }

    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        industryCode: String,
        sorting: QuoteseDataSorting
    ): Flow<ApiResult<List<StockCode>>> {
        // A streaming right selects the subscription path, stamped with local time and tagged
        // Streaming; any other right selects the snapshot request, stamped with server content
        // time and tagged Delayed.
        return if (quotationRight.isStreamingRight()) {
            flow<Pair<List<StockCode>, LocalDateTime>> {
                DataCoreLibraryDataSource.getSortData(
                    DEFAULT_SUBSCRIBER_NAME,
                    UserMarket.US_CORE,
                    industryCode,
                    21,
                    sorting.getSortFieldIds(context.getCurrentAppLocale()),
                    sorting.sortOrder,
                    0,
                    50,
                    generateUsFilters(),
                    listOf()
                ).collect {
                    // An Error result is rethrown and ends this flow, and Loading is dropped, so
                    // only Success results emit values.
                    when (it) {
                        is ApiResult.Error -> throw Exception(it.exception)
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            // When data or its codeList is null, an empty list is emitted instead
                            // of an error.
                            val result = it.data?.codeList?.map { formatStockCode(it) ?: StockCode(it, StockMarket.US) } ?: emptyList()
                            // The streaming result carries no time here, so the receipt time on
                            // the device is used.
                            emit(result to LocalDateTime.getNow())
                        }
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        } else {
            flow<Pair<List<StockCode>, ZonedLocalDateTime?>> {
                // A single request is sent, so this path emits at most one list.
                val result = UsIndustryOverviewSortDL.sendRequest(
                    UsIndustryOverviewSortRequestParameter(
                        context.getCurrentAppLocale(),
                        industryCode,
                        sorting
                    )
                )
                // The error is converted with toDefaultException and thrown, so no list is
                // emitted.
                when (result) {
                    is HttpApi.Result.Error -> throw result.toDefaultException()
                    is HttpApi.Result.Success -> {
                        val stockCodes = result.data.stockCodes.map { formatStockCode(it) ?: StockCode(it, StockMarket.US) }
                        // A null contentTime gives a null timestamp alongside the list.
                        emit(stockCodes to result.data.contentTime?.toZonedLocalDateTime())
                    }
                };
            }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                .flowOn(Dispatchers.IO)
        }
    }
}

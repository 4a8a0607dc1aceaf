package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockRankingSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockRankingSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
The UseCase is responsible for fetching Hong Kong market data, supporting both DLSS and Data Core Library sources.
Constructor params
- formatStockCode (FormatStockCodeUseCase): use case to parse raw stock codes to StockCode objects.

Method: invoke
Parameters:
- context (Context): used for locale info.
- quotationRight (HKQuoteType): the market data source type.
- sorting (QuoteseDataSorting): sort parameter for ranking.
- category (Int): stock category (default 1).
- size (Int): number of stocks to fetch.
- subscriberName (String): subscriber for Data Core Library.
Flow
1. Check quotationRight type.
2. For DLSS/RTSS: emit loading, request stock codes via StockRankingSortDL, parse content and map to StockCode, emit success or error.
3. For MobileLevy/Streaming: request stock codes via DataCoreLibraryDataSource, parse codeList, map to StockCode, emit success or error, ignore loading.
Return value
Flow<ApiResult<List<StockCode>>> (list of StockCode objects, or error/loading).
 */
class GetMarketHkStockRankingStockCodeUseCase @Inject constructor(private val formatStockCode: FormatStockCodeUseCase) {
    /**
     * category is sent as a string in both branches. from is always 0, so only the top size
     * entries of the ranking are requested.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        sorting: QuoteseDataSorting,
        category: Int = 1,
        size: Int,
        subscriberName: String
    ): Flow<ApiResult<List<StockCode>>> {
        // This when is the return value, so it must cover every HKQuoteType. A new value will not
        // compile until it is routed to a branch here.
        return when (quotationRight) {
            HKQuoteType.DLSS, HKQuoteType.RTSS -> {
                apiResultFlow {
                    // Only this branch emits loading before the request. The Data Core branch
                    // ignores upstream loading states, so its subscribers never see loading.
                    emitLoading()
                    // Request
                    val request = StockRankingSortRequestParameter(
                        appLocale = context.getCurrentAppLocale(),
                        sorting = sorting,
                        category = category.toString(),
                        from = 0,
                        size = size
                    )

                    // Emit Result
                    when (val response = StockRankingSortDL.sendRequest(request)) {
                        // Error
                        is HttpApi.Result.Error -> emitError(response.toDefaultException())

                        // Success
                        is HttpApi.Result.Success -> {
                            // Content
                            response.data.let { result ->
                                // Stock Code List
                                val stockList: List<StockCode> =
                                    result.stockCodes.map {
                                        // Codes the formatter cannot parse are kept as plain HK
                                        // codes here. The Data Core branch drops them instead.
                                        formatStockCode(it) ?: StockCode(
                                            string = it,
                                            stockMarket = StockMarket.HK
                                        )
                                    }

                                // Data Time & Connection Time
                                val timeTag =
                                    ApiResult.TimeTag.ServerProcessed(result.contentTime?.toHkZonedLocalDateTime())
                                // This source is always tagged as a delayed snapshot. A null
                                // contentTime still gives a ServerProcessed tag, with a null time.
                                val connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed

                                // Update Data
                                emitSuccess(
                                    data = stockList,
                                    timeTag = timeTag,
                                    connectionTag = connectionTag
                                )
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }

            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                // Each upstream emission is re-emitted, so this flow can emit several successes or
                // errors while getSortData keeps emitting. A null codeList gives an empty list,
                // and unparsable codes are dropped.
                apiResultFlow {
                    // This request is never sent itself. It is built only to reuse its derived
                    // fields (reqID, sortFieldID, sort, filters) as arguments to getSortData.
                    val request = StockRankingSortRequestParameter(
                        appLocale = context.getCurrentAppLocale(),
                        sorting = sorting,
                        category = category.toString(),
                        from = 0,
                        size = size
                    )

                    // Content
                    DataCoreLibraryDataSource.getSortData(
                        subscriberName,
                        UserMarket.HK,
                        request.category,
                        request.reqID,
                        listOf(request.sortFieldID),
                        request.sort,
                        request.from,
                        request.size,
                        request.filters,
                        emptyList()
                    ).collect { response ->
                        when (response) {
                            // Error
                            is ApiResult.Error -> emitError(Exception(response.exception))

                            // Loading
                            ApiResult.Loading -> {}

                            // Success
                            is ApiResult.Success -> {

                                // Stock Code List
                                val stockList: List<StockCode> =
                                    response.data.codeList?.mapNotNull { formatStockCode(it) }
                                        ?: emptyList()

                                // Data Time & Connection Time
                                val connectionTag = response.connectionTag

                                // Time and connection tags are passed through from the data source
                                // as they are, not fixed as in the DLSS branch.
                                val timeTag = response.timeTag

                                // Update Data
                                emitSuccess(
                                    data = stockList,
                                    timeTag = timeTag,
                                    connectionTag = connectionTag
                                )
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }
        }

    }
}

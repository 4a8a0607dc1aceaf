/*
 * Produces a flow of stock codes ranked for the Shanghai or Shenzhen connect board, picking the
 * data source by the user's HK quote type. The DLSS and RTSS types make one HTTP sort request and
 * emit the codes paired with the response's content time. The MobileLevy and Streaming types
 * subscribe to a sort feed and emit on every update, paired with the local clock. Both paths run
 * codes through the injected formatter, wrap the pair into ApiResult with a connection tag, and
 * run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.shsz

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.CommonSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkMarketConnectShSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkMarketConnectShSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkMarketConnectSzSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkMarketConnectSzSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockCodeSortChineseResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

class GetMarketShSzStockRankingStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {

    /**
     * isSh true selects Shanghai and false Shenzhen; size is passed into the request parameter,
     * and subscriberName is used only by the feed branch.
     */
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        size: Int,
        isSh: Boolean,
        subscriberName: String
    ): Flow<ApiResult<List<StockCode>>> = when (quotationRight) {
        ConfigurationUtils.HK.HKQuoteType.DLSS,
        ConfigurationUtils.HK.HKQuoteType.RTSS -> flow {
            val response = if (!isSh) {
                HkMarketConnectSzSortDL.sendRequest(
                    HkMarketConnectSzSortRequestParameter(size)
                )
            } else {
                HkMarketConnectShSortDL.sendRequest(
                    HkMarketConnectShSortRequestParameter(size)
                )
            }

            // An HTTP error is thrown out of the flow builder rather than emitted, so this branch
            // emits at most once.
            when (response) {
                is HttpApi.Result.Error -> throw response.toDefaultException()
                is HttpApi.Result.Success -> {
                    // The cast assumes both the Shanghai and Shenzhen endpoints return this
                    // response type.
                    val responseData =
                        response.data as StockCodeSortChineseResponseData

                    emit(
                        responseData.stockCodes.map {
                            // A code the formatter cannot resolve falls back to an HK-market
                            // StockCode, so 20 returned codes always yield 20 entries.
                            formatStockCode(it) ?: StockCode(it, StockMarket.HK)
                        } to responseData.contentTime?.toHkZonedLocalDateTime()
                    )
                }
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
            .flowOn(Dispatchers.IO)

        ConfigurationUtils.HK.HKQuoteType.MobileLevy,
        ConfigurationUtils.HK.HKQuoteType.Streaming -> flow {
            // Holds the last successful list between the map step and collect, so a later update
            // without data re-sends it.
            var response: List<StockCode> = emptyList()

            val parameter: CommonSortRequestParameter = if (!isSh) {
                HkMarketConnectSzSortRequestParameter(size)
            } else {
                HkMarketConnectShSortRequestParameter(size)
            }
            // The feed reuses the category, request id, sort field, order, range and filters of
            // the HTTP request parameter, so both branches ask for the same ranking.
            DataCoreLibraryDataSource.getSortData(
                subscriberName = subscriberName,
                market = UserMarket.HK,
                sortCode = parameter.category,
                reqId = parameter.reqID,
                sortFieldIdList = listOf(parameter.sortFieldID),
                sortOrder = parameter.sort,
                startIdx = parameter.from,
                numRecords = parameter.size,
                filters = parameter.filters,
                customCodes = listOf()
            ).map { sortDataResponse ->
                response = when (sortDataResponse) {
                    is ApiResult.Error -> throw Exception(sortDataResponse.exception)
                    // Leaving the lambda keeps the previous list, so before the first success the
                    // emitted list is empty.
                    ApiResult.Loading -> return@map
                    is ApiResult.Success -> {
                        // Unlike the snapshot branch, unresolved codes are dropped here, and null
                        // data or codeList gives an empty list, so the result can be shorter than
                        // size.
                        sortDataResponse.data?.codeList?.mapNotNull { formatStockCode(it) }
                            ?: emptyList()
                    }
                }
            }.collect {
                // Every update (loading included) re-emits the latest known codes
                emit(response.map { it } to LocalDateTime.getNow())
            }
        }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            .flowOn(Dispatchers.IO)
    }

}

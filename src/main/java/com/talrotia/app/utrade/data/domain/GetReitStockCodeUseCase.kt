/*
 * Resolves a list of REIT stock codes for Hong Kong, choosing the data source from the user's
 * quote right. RTSS and DLSS quote rights make one HTTP sort request and emit loading, then either
 * an error or a delayed snapshot. MobileLevy and Streaming quote rights subscribe to a sort feed
 * from the data core library and wrap each usable update as a streaming result. Both paths turn
 * raw code strings into StockCode through formatStockCode and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.ReitSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.ReitSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

class GetReitStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        requestParam: ReitSortRequestParameter,
        subscriberName: String
    ): Flow<ApiResult<List<StockCode>>> {
        return when(quotationRight) {
            ConfigurationUtils.HK.HKQuoteType.RTSS, ConfigurationUtils.HK.HKQuoteType.DLSS -> {
                apiResultFlow {
                    emitLoading()
                    // The request runs inside the flow, so every collection sends a fresh request
                    // after emitting loading.
                    when (val it = ReitSortDL.sendRequest(requestParam)) {
                        is HttpApi.Result.Error -> {
                            emitError(it.toDefaultException())
                        }

                        is HttpApi.Result.Success -> {
                            // Each raw code that formatStockCode cannot resolve is kept as an HK
                            // StockCode built from the raw string, so the list keeps one entry per
                            // returned code in server order. A missing content time leaves the
                            // zoned time null.
                            emitSuccess(
                                data = it.data.stockCodes.map { code ->
                                    formatStockCode(code) ?: StockCode(code, StockMarket.HK)
                                },
                                timeTag = ApiResult.TimeTag.ServerProcessed(
                                    zonedLocalDateTime = it.data.contentTime?.toHkZonedLocalDateTime()
                                ),
                                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                            )
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }
            ConfigurationUtils.HK.HKQuoteType.MobileLevy, ConfigurationUtils.HK.HKQuoteType.Streaming -> {
                // Only the single sortFieldID from the request is sent, wrapped in a one-item
                // list.
                DataCoreLibraryDataSource.getSortData(
                    subscriberName,
                    UserMarket.HK,
                    requestParam.category,
                    requestParam.reqID,
                    listOf(requestParam.sortFieldID),
                    requestParam.sort,
                    0,
                    2000,
                    emptyList(),
                    emptyList()
                ).mapNotNull { result ->
                    (result.successData)?.codeList?.map {
                        // mapNotNull drops any update without success data or a code list instead
                        // of passing it on, so asApiResult only ever sees complete code lists.
                        formatStockCode(it) ?: StockCode(it, StockMarket.HK)
                    }
                }.asApiResult(connectionTag = ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
            }
        }
    }
}

/*
 * Loads the percent change for a list of stock codes, requesting quotes in batches of up to 50
 * codes one after another inside a single flow on the IO dispatcher. Each returned entry is
 * matched back to the requested StockCode by its server request string and stored in one map
 * shared by all batches.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketLeadStockDL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNewsRelatedStockDataUseCase @Inject constructor() {

    operator fun invoke(stockCodes: List<StockCode>): Flow<ApiResult<Map<StockCode, Double?>>> =
        apiResultFlow {
            emitLoading()

            // Values are null when the server omits the percent change or sends text that is not a
            // number.
            val resultMap = HashMap<StockCode, Double?>()
            // For example, 120 codes become batches of 50, 50 and 20, so three requests.
            val chunkedCodes: List<List<StockCode>> = stockCodes.chunked(50)

            chunkedCodes.forEach {

                when (val result = MarketLeadStockDL.sendRequest(
                    MultiCodeQuoteseRequestParameter(it.map { it.stringInServerRequestFormat })
                )) {
                    is HttpApi.Result.Error -> emitError()
                    is HttpApi.Result.Success -> {
                        // The match searches the whole input list, not just this batch, and
                        // entries whose code was not requested are dropped.
                        result.data.entries.forEach { res ->
                            stockCodes.firstOrNull { it.stringInServerRequestFormat == res.s_Code }
                                ?.let { stock ->
                                    resultMap[stock] = res.QOD_PercentChange?.toDoubleOrNull()
                                }
                        }

                        // This runs once per successful batch with a copy of the accumulating map, so
                        // each success holds every batch so far. A failed batch emits an error,
                        // but later batches still run.
                        emitSuccess(
                            data = resultMap.toMap(),
                            timeTag = ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toHkZonedLocalDateTime()),
                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                        )
                    }
                }

            }
        }.flowOn(Dispatchers.IO)
}

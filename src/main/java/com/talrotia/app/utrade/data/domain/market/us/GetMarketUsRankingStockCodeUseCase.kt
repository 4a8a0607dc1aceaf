/*
 * Builds a flow of US ranking stock codes, picking its source from the quote right: a streaming
 * right subscribes to sort data from the data core library, and any other right sends an HTTP
 * ranking request. On both paths, each raw code goes through formatStockCode and falls back to a
 * plain US StockCode when that returns null. The list is cut to type.size, and the work runs on
 * Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.us

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingSortType
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetMarketUsRankingStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {

    operator fun invoke(
        quotationRight: ConfigurationUtils.US.USQuoteType,
        type: UsStockRankingSortType,
        subscriberName: String
    ): Flow<ApiResult<List<StockCode>>> {
        // The streaming right chooses a live subscription; otherwise the result is tagged as a
        // delayed snapshot.
        return if(quotationRight.isStreamingRight()) {
            // The sort type supplies the category, request id, one sort field, order, size and
            // filters, with 0 passed before size.
            DataCoreLibraryDataSource.getSortData(
                subscriberName, UserMarket.US_CORE,
                type.category, type.reqID, listOf(type.sortFieldID),
                type.sort, 0, type.size, type.filters
            ).map { result ->
                when (result) {
                    is ApiResult.Loading, is ApiResult.Error -> result
                    is ApiResult.Success -> {
                        // Codes are trimmed before formatting, so only the first type.size are
                        // formatted; the time and connection tags from the result are kept
                        // unchanged.
                        ApiResult.Success(
                            result.data.codeList.take(type.size).map { inputCode ->
                                formatStockCode(inputCode)
                                    ?: StockCode(inputCode, StockMarket.US)
                            },
                            result.timeTag,
                            result.connectionTag
                        )
                    }
                }
            }.flowOn(Dispatchers.IO)
        } else {
            apiResultFlow {
                // An HTTP error is turned into the flow's error through toDefaultException.
                when (val result = UsStockRankingDL.sendRequest(UsStockRankingSortRequestParameter(type))) {
                    is HttpApi.Result.Error -> {
                        emitError(result.toDefaultException())
                    }
                    is HttpApi.Result.Success -> {
                        // All entries are formatted before trimming; a null contentTime gives a
                        // ServerProcessed tag holding null.
                        emitSuccess(
                            result.data.entries.map { inputCode ->
                                formatStockCode(inputCode)
                                    ?: StockCode(inputCode, StockMarket.US)
                            }.take(type.size),
                            ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toZonedLocalDateTime()),
                            ApiResult.ConnectionTag.Snapshot.Delayed
                        )
                    }
                }
            }.flowOn(Dispatchers.IO)
        }
    }
}

/*
 * Streams live chart quote data for one stock, but only when it is on the HK market and the given
 * HK quote type allows streaming; any other case returns a single error result. The flow first
 * emits an empty FullChartStockData with no time, then subscribes to the data core library quote
 * stream and merges each successful snapshot into the accumulated data, pairing it with the
 * current time. Error responses are thrown, and the pairs are passed through
 * toApiResultFlowWithLocalProcessedTime with a streaming tag and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.chart

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlowOf
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.FullChartStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.toFullChartStockData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetChartHkStockDataUseCase @Inject constructor() {

    private companion object {
        /**
         * Quote field ids requested from the stream, converted once to library field keys and
         * shared by every call.
         */
        val fieldIds = listOf(
            "1", "9", "10", "11", "12", "34", "36", "37", "38", "39", "40", "41", "42", "49", "54",
            "85"
        ).map {
            it.toDclFieldKey()
        }
    }

    internal operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        stockCode: StockCode,
        subscriberName: String
    ): Flow<ApiResult<FullChartStockData>> {
        return if (stockCode.stockMarket == StockMarket.HK && quotationRight.isStreamingRight()) {
            flow<Pair<FullChartStockData, LocalDateTime?>> {
                // Holds the running result across responses, so each snapshot is merged into the
                // previous value rather than replacing it.
                var data = FullChartStockData(stockCode = stockCode)
                // Gives collectors a value before the first response arrives; its time is null
                // because nothing has been received yet.
                emit(data to null)

                DataCoreLibraryDataSource.getQuoteData(
                    context = context,
                    market = UserMarket.HK,
                    codes = listOf(stockCode.stringInServerRequestFormat),
                    fieldIds = fieldIds,
                    subscriberName = subscriberName
                ).collect { response ->
                    when (response) {
                        is ApiResult.Loading -> Unit // do nothing

                        is ApiResult.Error -> {
                            // Throwing here stops collecting the quote stream and ends this flow.
                            throw Exception(response.exception)
                        }

                        is ApiResult.Success -> {
                            // singleOrNull yields null for an empty list or one with several
                            // entries, so only a single-entry response adds stock data to the
                            // merge.
                            data = data.updateWith(
                                newStockData = @Suppress("UNCHECKED_CAST") (response.data.singleOrNull() as Map<String, Any>?)?.toFullChartStockData(stockCode)
                            )
                            emit(data to LocalDateTime.getNow())
                        }
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Streaming
            ).flowOn(Dispatchers.IO)
        } else {
            apiResultFlowOf(ApiResult.Error())
        }
    }
}

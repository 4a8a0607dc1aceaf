/*
 * Streams the Hong Kong broker queue for one stock as a Flow of ApiResult. invoke checks the
 * streaming right before building the flow, then emits an empty record for the stock and
 * subscribes through DataCoreLibraryDataSource.getQuoteData. The field list depends on the quote
 * type. On each success, the formatted broker queue and the parsed fields are merged into the
 * record emitted last, and that record is emitted again. Subscription errors are thrown inside the
 * flow ahead of asApiResult, and the work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteBrokerQueueData
import com.talrotia.app.shared.dclb.model.quote.copyFrom
import com.talrotia.app.shared.dclb.model.quote.toQuoteBrokerQueueData
import com.talrotia.app.utrade.data.domain.FormatBrokerQueueUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetQuoteBrokerQueueDataUseCase @Inject constructor(
    private val formatBrokerQueue: FormatBrokerQueueUseCase
) {
    operator fun invoke(context: Context, quotationRight: ConfigurationUtils.HK.HKQuoteType, stockCode: StockCode?, subscriberName: String = DEFAULT_SUBSCRIBER_NAME): Flow<ApiResult<QuoteBrokerQueueData>> {

        // Without the streaming right, the caller gets a single ApiResult.Error and no
        // subscription is opened.
        if (!quotationRight.isStreamingRight) {
            return flowOf(ApiResult.Error())
        }

        return flow {
            // A null stock code, or one with no server request format, ends the flow without
            // emitting anything.
            if (stockCode == null) {
                return@flow
            }
            val serverRequestCode = stockCode.stringInServerRequestFormat ?: return@flow
            var lastQuoteBrokerQueueData = QuoteBrokerQueueData(stockCode)
            // Emitting the empty record first gives collectors a value before server data arrives,
            // and it is the base that the first update merges into.
            emit(lastQuoteBrokerQueueData)

            val codes = listOf(serverRequestCode)
            // The Streaming quote type adds field "241", and any other type that passed the right
            // check adds "535"; both add the basic fields.
            val fieldIds = fieldIdsBasic + if (quotationRight == ConfigurationUtils.HK.HKQuoteType.Streaming) fieldIdsForLevel2 else fieldIdsForLevel1
            DataCoreLibraryDataSource.getQuoteData(context, UserMarket.HK, codes, fieldIds, subscriberName).collect { result ->
                when (result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    // Loading results are ignored, so the last record stays on screen until data
                    // arrives.
                    ApiResult.Loading -> Unit
                    is ApiResult.Success -> {
                        // Only a one-item result is used: singleOrNull gives null for an empty or
                        // multi-item list.
                        val brokerQueueObject = formatBrokerQueue(context, result.data.singleOrNull())
                        // Merge the latest snapshot/streaming values into the previously emitted data.
                        val freshQuoteBrokerQueueData = @Suppress("UNCHECKED_CAST") (result.data.singleOrNull() as Map<String, Any>?)?.toQuoteBrokerQueueData(stockCode, brokerQueueObject)
                        // Reassigning the variable makes the next update merge onto this result
                        // instead of the initial empty record.
                        lastQuoteBrokerQueueData = lastQuoteBrokerQueueData.copyFrom(freshQuoteBrokerQueueData)
                        emit(lastQuoteBrokerQueueData)
                    }
                }
            }
        }.asApiResult(connectionTag = ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Callers can pass a different subscriber name to invoke.
         */
        const val DEFAULT_SUBSCRIBER_NAME = "quote_hk_stock_broker_queue"

        /**
         * These fields are requested on every subscription, whatever the quote type.
         */
        private val fieldIdsBasic = listOf(
            "1",
            "52",
            "53",
            "83",
            "201",
            "443",
            "444",
            "82S1",
            "87",
            "88",
        )
        private val fieldIdsForLevel1 = listOf(
            "535",
        )
        private val fieldIdsForLevel2 = listOf(
            "241",
        )
    }
}

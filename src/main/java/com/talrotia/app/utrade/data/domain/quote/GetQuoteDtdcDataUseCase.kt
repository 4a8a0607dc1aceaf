/*
 * Builds a flow of quote data for one stock code, choosing the source by the user's quote right.
 * Delayed and snapshot rights send one HTTP request. Streaming rights collect a data-core
 * subscription and fold each update into the running value. Both paths first emit an empty
 * placeholder, then emit pairs of data and time. These pairs are wrapped into tagged ApiResult
 * flows that run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteDtdcData
import com.talrotia.app.shared.dclb.model.quote.toQuoteDtdcData
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.QuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteDtdcDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteDtdcResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

/**
 * Holds no state, so one injected instance can serve any number of calls.
 */
class GetQuoteDtdcDataUseCase @Inject constructor() {

    /**
     * Returns a cold flow, so no request or subscription starts until a collector subscribes. Each
     * collection starts a fresh request or subscription.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCode: StockCode,

        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<QuoteDtdcData>> {

        // Because this when is the return value, it must be exhaustive, so every quote type maps
        // to one of these two sources.
        return when (quotationRight) {

            HKQuoteType.DLSS, HKQuoteType.RTSS -> {
                flow {
                    // The placeholder has only the stock code and is emitted with a null time, so
                    // collectors get a value before the network answers.
                    var data: QuoteDtdcData = QuoteDtdcData(stockCode)
                    emit(data to null)

                    val parameter =
                        SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat)

                    // An error is thrown inside the flow rather than emitted, so the wrapping
                    // operator decides how it reaches collectors.
                    when (val result = QuoteDtdcDL.sendRequest(parameter)) {
                        is HttpApi.Result.Error -> {
                            throw result.toDefaultException()
                        }

                        is HttpApi.Result.Success<QuoteDtdcResponseData> -> {
                            // If the returned code does not match, nothing more is emitted and the
                            // flow ends after the placeholder.
                            with(result.data.entry) {
                                // Only accept an entry that belongs to the requested stock code
                                if (s_Code == stockCode.stringInServerRequestFormat) {
                                    // Non-numeric or missing strings become null fields instead of
                                    // failing. The currency loses every literal "()" substring,
                                    // for example "HKD()" becomes "HKD".
                                    data = QuoteDtdcData(
                                        stockCode,
                                        QOD_Nominal?.toDoubleOrNull(),
                                        QOD_Change?.toDoubleOrNull(),
                                        QOD_PercentChange?.toDoubleOrNull(),
                                        D_Currency?.replace("()", ""),
                                    )

                                    // The server content time becomes Hong Kong local time, or
                                    // null when it is absent.
                                    emit(data to result.data.contentTime?.toHkZonedLocalDateTime())
                                }
                            }
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(
                    ApiResult.ConnectionTag.Snapshot.Delayed,
                ).flowOn(Dispatchers.IO)
            }

            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                flow {
                    var data: QuoteDtdcData = QuoteDtdcData(stockCode)

                    // Only one code is requested, which is why each update is read with
                    // singleOrNull below.
                    val stockCodes = listOf(stockCode.stringInServerRequestFormat)

                    emit(data to null)

                    DataCoreLibraryDataSource.getQuoteData(
                        context,
                        UserMarket.HK,
                        stockCodes,
                        fieldsId,
                        subscriberName,
                    ).collect {
                        // Loading events are skipped, so only real data triggers an emission.
                        when (it) {
                            is ApiResult.Error -> throw Exception(it.exception)

                            ApiResult.Loading -> Unit // Do nothing

                            is ApiResult.Success -> {
                                // singleOrNull yields null when the update holds zero items or
                                // more than one. The map cast is unchecked, so a wrong element
                                // type fails only when it is used.
                                data = data.updateWith(
                                    @Suppress("UNCHECKED_CAST") (it.data.singleOrNull() as Map<String, Any>?)?.toQuoteDtdcData(stockCode)
                                )
                                // Streaming updates are stamped with the device clock, which
                                // matches the local-processed-time wrapper.
                                emit(data to LocalDateTime.getNow())
                            }
                        }
                    }
                }.toApiResultFlowWithLocalProcessedTime(
                    ApiResult.ConnectionTag.Streaming,
                ).flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {

        /**
         * Used when the caller passes no subscriber name.
         */
        private const val DEFAULT_SUBSCRIBER_NAME = "hk_quote_dtdc"

        /**
         * Field ids sent with every data-core quote request.
         */
        private val fieldsId = listOf(
            "1",
            "34",
            "36",
            "40",
            "85",
        )
    }
}

/*
 * Produces a flow of one Hong Kong stock's nominal price as ApiResult<Double>, choosing the data
 * source from the user's quote entitlement. Streaming-entitled users get a continuing subscription
 * to the data core library, where every matching update becomes a Success. Other users get a
 * single HTTP snapshot request that ends with one Success or one Error. Both paths emit Loading
 * first and collect their upstream work on Dispatchers.IO.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteTransChartDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetQuoteCapitalFlowTransChartNominalUseCase @Inject constructor() {

    operator fun invoke(
        context: Context,
        stockCode: StockCode,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
    ): Flow<ApiResult<Double>> {
        // The entitlement is read once per invoke, so a change in quotation right only takes
        // effect when the flow is built again.
        return if (quotationRight.isStreamingRight) {
            apiResultFlow {
                emitLoading()
                // Field "1" is the stock code, field "34" the nominal value
                DataCoreLibraryDataSource.getQuoteData(
                    context = context,
                    market = UserMarket.HK,
                    codes = listOf(stockCode.stringInServerRequestFormat),
                    fieldIds =
                        listOf(
                            "1",
                            "34",
                        ),
                    subscriberName = "capital_flow_trans_chart_nominal",
                ).collect { result ->
                    when (result) {
                        is ApiResult.Error -> emit(result)
                        // Upstream Loading is dropped because this flow already emitted its own
                        // Loading before subscribing.
                        ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            // Only the first row is checked; if its code field differs from the
                            // request, or the list is empty, the update is skipped silently with
                            // no Error, so consumers keep their last value.
                            result.data.firstOrNull()?.takeIf { map ->
                                (map["1".toDclFieldKey()] as? String) ==
                                    stockCode.stringInServerRequestFormat
                            }?.let { map ->
                                (map["34".toDclFieldKey()] as? Double)?.let { nominal ->
                                    emitSuccess(
                                        data = nominal,
                                        timeTag = result.timeTag,
                                        connectionTag = result.connectionTag,
                                    )
                                }
                            }
                        }
                    }
                }
            }
                .flowOn(Dispatchers.IO)
        } else {
            apiResultFlow<Double> {
                emitLoading()
                when (
                    val result =
                        QuoteTransChartDL.sendRequest(
                            SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat),
                        )
                ) {
                    is HttpApi.Result.Error -> emitError(result.toDefaultException())
                    is HttpApi.Result.Success -> {
                        // A mismatched code emits an Error and returns early, so no Success
                        // follows it.
                        if (result.data.entry.s_Code != stockCode.stringInServerRequestFormat) {
                            emitError(Exception("Stock code from returned data does not match request argument"))
                            return@apiResultFlow
                        }
                        // A missing or unparsable nominal, for example null or "N/A", becomes
                        // Double.NaN rather than an Error; the result is tagged as a delayed
                        // snapshot with the server's content time converted to HK local time.
                        emitSuccess(
                            data =
                                result.data.entry.QOD_Nominal?.toDoubleOrNull()
                                    ?: Double.NaN,
                            timeTag =
                                ApiResult.TimeTag.ServerProcessed(
                                    result.data.contentTime?.toHkZonedLocalDateTime(),
                                ),
                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                        )
                    }
                }
            }
                .flowOn(Dispatchers.IO)
        }
    }
}

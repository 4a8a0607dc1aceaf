/*
 * Fetches the CNY rate from the quote service and emits its inverse, paired with the content time.
 * The extension turns this into a delayed-snapshot ApiResult, and the work runs on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketExchangeDL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMarketHkDtdcExchangeRateUseCase @Inject constructor(
) {

    operator fun invoke(): Flow<ApiResult<Double>> =
        flow {
            val result = MarketExchangeDL.sendRequest(SingleCodeQuoteseRequestParameter("CNY"))
            when (result) {
                is HttpApi.Result.Error -> throw result.toDefaultException()
                is HttpApi.Result.Success -> {

                    val entry = result.data.entry
                    // Each failed check throws and ends the flow before anything is emitted. The
                    // checks reject a wrong code, a missing rate, or a rate without exactly two
                    // pipe-separated parts.
                    if (entry.s_Code != "CNY") throw Exception()

                    val sRate = entry.s_Rate ?: throw Exception()
                    val spitRate = sRate.split("|")
                    if (spitRate.size != 2) throw Exception()

                    val rate = runCatching {
                        // Only the first part is used, and it is inverted. A rate of "0.8|x"
                        // yields 1 / 0.8 = 1.25, while an unparsable first part throws.
                        spitRate[0].toDoubleOrNull()?.let { 1 / it }
                    }.getOrNull() ?: throw Exception()

                    emit(rate to result.data.contentTime?.toHkZonedLocalDateTime())
                }
            }

        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
            .flowOn(Dispatchers.IO)

}

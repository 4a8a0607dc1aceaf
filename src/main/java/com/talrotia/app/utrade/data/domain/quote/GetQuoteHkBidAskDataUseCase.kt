/*
 * Fetches one delayed snapshot of bid and ask prices for a single HK stock code, emits them with
 * the content time, and wraps the flow as an ApiResult tagged Snapshot.Delayed that runs on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteBidAskDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetQuoteHkBidAskDataUseCase @Inject constructor(
) {

	/**
	 * Each collection sends a fresh request. A failed request is thrown inside the flow rather
	 * than emitted, so the wrapping step receives it as an exception.
	 */
	operator fun invoke(stockCode: StockCode): Flow<OneTimeDelayedHkQuoteBidAskAndTime> =
		flow {
			// The request sends the full-format code, but the returned entry is compared with the
			// server-request format. A missing or unparseable price becomes null on its own side
			// only.
			when (val result = QuoteBidAskDL.sendRequest(SingleCodeQuoteseRequestParameter(stockCode.stringInFullFormat))) {
				is HttpApi.Result.Success ->
					emit(
						// Bid/ask are only used when the returned entry belongs to the requested code
						(result.data.entry.takeIf { it.s_Code == stockCode.stringInServerRequestFormat })
							?.run { D_Bid?.toDoubleOrNull() to D_Ask?.toDoubleOrNull() }
							to result.data.contentTime?.toHkZonedLocalDateTime()
					)

				is HttpApi.Result.Error ->
					throw result.toDefaultException()
			}
		}.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
			.flowOn(Dispatchers.IO)
}

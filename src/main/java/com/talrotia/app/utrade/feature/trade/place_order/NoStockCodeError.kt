package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a "No stock code specified" error to the flow collector.
 */
internal suspend fun FlowCollector<ApiResult<out TradeStockQuoteData>>.emitNoStockCodeError() {
    // Sent as an Error value rather than thrown, so downstream handles it like any failed request.
    emit(ApiResult.Error(Exception("No stock code specified")))
}

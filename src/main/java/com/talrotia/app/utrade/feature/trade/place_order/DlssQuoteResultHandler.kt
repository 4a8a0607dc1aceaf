package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * Handles the result of a DLSS quote request and updates the quotation status chip style.
 */
internal fun TradePlaceOrderViewModel.handleDlssQuoteResult(
    result: ApiResult<TradeStockQuoteData>
) {
    // Only Success updates the chip; DLSS carries no quote count, so null is passed. Other results
    // keep the current style.
    if (result is ApiResult.Success) {
        updateQuotationStatusChipStyle(
            QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                ConfigurationUtils.HK.HKQuoteType.DLSS,
                null
            )
        )
    }
}

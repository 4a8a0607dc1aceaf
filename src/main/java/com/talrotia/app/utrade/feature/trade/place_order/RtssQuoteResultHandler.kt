package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradeStockQuoteRtssData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler

/**
 * Handles the result of an RTSS quote request, updating the current login session
 * with the remaining quote count and updating the quotation status chip style.
 */
internal fun TradePlaceOrderViewModel.handleRtssQuoteResult(
    result: ApiResult<TradeStockQuoteRtssData>,
    loginSessionHandler: LoginSessionHandler
) {
    // Results other than Success, or a null remaining count, change nothing.
    if (result is ApiResult.Success) {
        val remainingQuoteCount = result.successData?.remainingQuoteCount
        if (remainingQuoteCount != null) {
            // Check if quote count has run out
            if (loginSessionHandler.current?.rtssQuoteCount == "1" && remainingQuoteCount == "0") {
                updateShowQuoteCountRunOutDialog(true)
            }
            // With no current session nothing is written, but the chip below still updates from
            // the response.
            loginSessionHandler.current?.rtssQuoteCount = remainingQuoteCount
            // Update chip style with the new quote count
            updateQuotationStatusChipStyle(
                QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                    ConfigurationUtils.HK.HKQuoteType.RTSS,
                    remainingQuoteCount
                )
            )
        }
    }
}

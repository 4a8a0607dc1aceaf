/*
 * Supplies one shared composable that draws QuoteHeader for a fixed HK stock with an already
 * successful quote and a 15-minute delayed status chip. The back and search callbacks are empty.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle

object `ComposableSingletons$QuoteHeaderKt` {
    /**
     * The same StockCode, 00700 on HK, goes in twice: once as stockCode and once inside the quote
     * data. The quote data has previousClose equal to nominal at 340.2 and remark left null.
     */
    internal val lambda_1: @Composable () -> Unit = {
        QuoteHeader(
            onBack = {},
            onSearch = {},
            stockCode = StockCode("00700", StockMarket.HK),
            quote = ApiResult.Success(
                QuoteHKBasicData(
                    code = StockCode("00700", StockMarket.HK),
                    name = "Tencent",
                    nominal = 340.2,
                    change = 0.89,
                    changePercent = 3.1,
                    currency = "HKD",
                    previousClose = 340.2,
                    volume = 50123.0,
                    averagePrice = 340.33,
                    turnover = 55896.0,
                    remark = null,
                ),
            ),
            quotationStatusChipStyle = QuotationStatusChipStyle.DELAYED_15_MIN,
        )
    }
}

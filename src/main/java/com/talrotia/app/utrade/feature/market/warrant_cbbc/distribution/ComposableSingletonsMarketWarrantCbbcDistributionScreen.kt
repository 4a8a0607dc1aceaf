/*
 * Holds one composable lambda that renders the whole distribution content from fixed sample
 * values. It passes two no-op callbacks, a spread of 5.0, a stock code and a date string. It also
 * passes a successful quote, a successful outstanding split, a bar container and a trailing null.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.runtime.Composable
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionItem
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteUnderlyingData

object ComposableSingletonsMarketWarrantCbbcDistributionScreenKt {

    /**
     * The quote's 0.57 is about 2.4 / (419.8 - 2.4) × 100, which gives 0.575. Outstanding quantity
     * is 148.0 bull against 32.0 non-bull. Both bar lists step down in ranges 100 wide whose upper
     * bound ends at 99, such as 18600.0 to 18699.0.
     */
    internal val lambda1: @Composable () -> Unit = {
        Content(
            {},
            {},
            MarketWarrantCbbcDistributionSpread(5.0),
            "00700",
            "24/12/2024",
            ApiResult.Success(
                QuoteUnderlyingData(
                    StockCode("00700", StockMarket.HK),
                    "\u9a30\u8a0a\u63a7\u80a1",
                    419.8,
                    change = 2.4,
                    changePercent = 0.57
                )
            ),
            ApiResult.Success(
                MarketOutstandingDistributionData(
                    listOf(MarketOutstandingDistributionItem(isBull = true, quantity = 148.0)),
                    listOf(MarketOutstandingDistributionItem(isBull = false, quantity = 32.0))
                )
            ),
            MarketWarrantCbbcDistributionBarDataContainer(
                listOf(
                    MarketWarrantCbbcDistributionBarData(18600.0, 18699.0, 134.0, true),
                    MarketWarrantCbbcDistributionBarData(18500.0, 18599.0, 262.0, true),
                    MarketWarrantCbbcDistributionBarData(18400.0, 18499.0, 25.0, true)
                ),
                listOf(
                    MarketWarrantCbbcDistributionBarData(20400.0, 20499.0, 443.0, true),
                    MarketWarrantCbbcDistributionBarData(20300.0, 20399.0, 322.0, true),
                    MarketWarrantCbbcDistributionBarData(20200.0, 20299.0, 237.0, true)
                )
            ),
            null
        )
    }
}

package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult

@Preview
@Composable
fun MarketForexPreview() {
    // marketForex adds rows to the LazyColumn's list scope, so the preview has to wrap it in a
    // LazyColumn.
    LazyColumn {
        marketForex(
            data = ApiResult.Success(
                listOf(
                    MarketForexData(
                        currencyPair = "FOREX.USD/HKD",
                        baseCurrency = ForexCurrency.USD,
                        quoteCurrency = ForexCurrency.HKD,
                        lastPrice = 7.8225,
                        netChange = 7.8228,
                        open = 7.8224,
                        astDay = 7.8228,
                        sixMonthHigh = 0.07,
                        sixMonthLow = 0.12,
                    ),
                    MarketForexData(
                        currencyPair = "FOREX.USD/CNY",
                        baseCurrency = ForexCurrency.USD,
                        quoteCurrency = ForexCurrency.CNY,
                        lastPrice = 6.3521,
                        netChange = 6.3522,
                        open = 6.3514,
                        astDay = 6.3572,
                        sixMonthHigh = 0.07,
                        sixMonthLow = 0.12,
                    ),
                ),
            ),
        )
    }
}

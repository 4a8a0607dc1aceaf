/*
 * Previews the forex section by handing marketForex, called within a LazyColumn's content block, a
 * fixed successful result of two sample pairs, USD/HKD and USD/CNY.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult

@Preview
@Composable
fun MarketForexPreview() {
    LazyColumn {
        // Only the loaded state is shown. Each sample's code string repeats its from and to
        // currencies, and both share percentChange 0.07 and change 0.12, so rows differ only in
        // code, currencies and prices; the USD/HKD spread is 7.8228 minus 7.8225, or 0.0003.
        marketForex(
            apiResult = ApiResult.Success(
                listOf(
                    MarketForexData(
                        code = "FOREX.USD/HKD",
                        fromCurrency = ForexCurrency.USD,
                        toCurrency = ForexCurrency.HKD,
                        bid = 7.8225,
                        ask = 7.8228,
                        low = 7.8224,
                        high = 7.8228,
                        percentChange = 0.07,
                        change = 0.12,
                    ),
                    MarketForexData(
                        code = "FOREX.USD/CNY",
                        fromCurrency = ForexCurrency.USD,
                        toCurrency = ForexCurrency.CNY,
                        bid = 6.3521,
                        ask = 6.3522,
                        low = 6.3514,
                        high = 6.3572,
                        percentChange = 0.07,
                        change = 0.12,
                    ),
                ),
            ),
        )
    }
}

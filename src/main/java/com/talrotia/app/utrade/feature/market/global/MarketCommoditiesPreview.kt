/*
 * Previews the commodities section by handing marketCommodities, called within a LazyColumn's
 * content block, a fixed successful result holding two sample rows, gold and silver.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult

@Preview
@Composable
fun MarketCommoditiesPreview() {
    LazyColumn {
        // Only the loaded state is shown here, since the list is wrapped in ApiResult.Success;
        // each sample keeps bid below ask and low below high, e.g. gold bids 2023.55 and asks
        // 2023.87.
        marketCommodities(
            apiResult = ApiResult.Success(
                listOf(
                    MarketCommoditiesData(
                        commoditiesOptions = MarketCommoditiesOptions.GOLD,
                        nominal = 2023.55,
                        bid = 2023.55,
                        ask = 2023.87,
                        low = 2022.42,
                        high = 2024.88,
                    ),
                    MarketCommoditiesData(
                        commoditiesOptions = MarketCommoditiesOptions.SILVER,
                        nominal = 22.5,
                        bid = 22.13,
                        ask = 22.24,
                        low = 21.95,
                        high = 23.0,
                    ),
                ),
            ),
        )
    }
}

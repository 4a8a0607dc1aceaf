package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult

@Preview
@Composable
fun MarketCommoditiesPreview() {
    // marketCommodities adds rows to the LazyColumn's list scope, so the preview has to wrap it in
    // a LazyColumn.
    LazyColumn {
        marketCommodities(
            data = ApiResult.Success(
                listOf(
                    MarketCommoditiesData(
                        option = MarketCommoditiesOptions.GOLD,
                        lastPrice = 2023.55,
                        netChange = 2023.55,
                        fifteenDayMA = 2023.87,
                        hundredDayMA = 2022.42,
                        twoHundredDayMA = 2024.88,
                    ),
                    MarketCommoditiesData(
                        option = MarketCommoditiesOptions.SILVER,
                        lastPrice = 22.5,
                        netChange = 22.13,
                        fifteenDayMA = 22.24,
                        hundredDayMA = 21.95,
                        twoHundredDayMA = 23.0,
                    ),
                ),
            ),
        )
    }
}

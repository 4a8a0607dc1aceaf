/*
 * Groups a stock's dividend records under its code and name.
 */
package com.talrotia.app.shared.dclb.model

data class MarketDividendStockData(
    val code: String,
    val name: String? = null,
    val dataList: List<MarketDividendData> = emptyList()
)

/*
 * Pairs a nullable sector name with an optional related stock's code, name and change percentage.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockCode

data class MarketSectorData(
    val sectorName: String?,
    val relatedStockCode: StockCode? = null,
    val relatedStockName: String? = null,
    val relatedStockChgPer: Double? = null,
)

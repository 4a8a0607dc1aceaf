/*
 * Holds one hot stock: its code, plus an optional name and percent change.
 */
package com.talrotia.app.shared.dclb.model

data class HotStockData (
	val code: StockCode,
    val name: String? = null,
    val changePercent: Double? = null
)

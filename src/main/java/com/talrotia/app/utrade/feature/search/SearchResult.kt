/*
 * One search hit; displayStockCode falls back to stockCode when not given.
 */
package com.talrotia.app.utrade.feature.search

data class SearchResult(
    val stockName: String,
    val stockCode: String,
    val displayStockCode: String = stockCode,
)

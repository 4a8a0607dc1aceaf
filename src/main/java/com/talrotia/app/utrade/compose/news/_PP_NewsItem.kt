/*
 * Holds one preview news item: ID, headline, timestamp, related codes and each code's nullable
 * value.
 */
package com.talrotia.app.utrade.compose.news

import com.talrotia.app.shared.dclb.model.StockCode

data class _PP_NewsItem(
    val newsID: String,
    val headline: String,
    val timestamp: Long,
    val relatedCodes: List<StockCode>,
    val relatedStockData: Map<StockCode, Double?>
)

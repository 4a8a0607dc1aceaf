/*
 * Pulls the StockId (such as HK.02013) out of each pipe-separated row by taking the row's first
 * comma field. It keeps that field only when it contains a dot.
 */
package com.talrotia.app.shared.quotese.string_resource

// StockId,StockNum,StockExchange,stockName |
// HK.02013,02013,HK,聯易融科技-Ｗ
object QuoteseSR60_ASecurityList : QuoteseStringResource<List<String>>("60") {
    override fun formatRawData(rawData: String): List<String> {
        // Any exception gives an empty list rather than null.
        return runCatching {
            // 以|分割成列表
            return@runCatching rawData.split("|").mapNotNull {
                // 以,分割成列表
                // 第一個元素 是StockId.Exchange Code
                val exchangeCode = it.split(",").firstOrNull()
                // The empty segment after a trailing "|" gives "", which has no dot and is
                // dropped.
                if (exchangeCode?.contains(".") == true) exchangeCode else null
            }
        }.getOrNull() ?: emptyList()
    }
}
